/*
 * Binds the activity_partner layout: a ConstraintLayout root whose required children are an
 * AppCompatButton, two TextViews, an ImageView and a LinearLayout. inflate builds the tree and
 * passes it to bind, which looks the ids up in order and throws on the first missing one.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ActivityPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMoreInfo;

  @NonNull
  public final TextView headerDescr;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHeader;

  private ActivityPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMoreInfo, @NonNull TextView headerDescr,
      @NonNull TextView headerTitle, @NonNull ImageView ivClose, @NonNull LinearLayout llHeader) {
    this.rootView = rootView;
    this.btnMoreInfo = btnMoreInfo;
    this.headerDescr = headerDescr;
    this.headerTitle = headerTitle;
    this.ivClose = ivClose;
    this.llHeader = llHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching the root. The parent, if any, only supplies layout
    // params, and attaching below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Each lookup breaks out of this block on null, so getting past the return at its end means
    // every view was found.
    missingId: {
      id = R.id.btn_more_info;
      AppCompatButton btnMoreInfo = rootView.findViewById(id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.header_descr;
      TextView headerDescr = rootView.findViewById(id);
      if (headerDescr == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // Ids in this layout mix camelCase (ivClose, llHeader) and snake_case (header_title); each
      // lookup must use the exact name from the layout.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      return new ActivityPartnerBinding((ConstraintLayout) rootView, btnMoreInfo, headerDescr,
          headerTitle, ivClose, llHeader);
    }
    // getResourceName gives the full resource name of the last id tried, and because of the break
    // that is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
