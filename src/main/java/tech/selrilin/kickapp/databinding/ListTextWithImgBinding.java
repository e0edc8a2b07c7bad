/*
 * Wraps the list_text_with_img layout, whose root is an InterceptingLinearLayout, and exposes its
 * single text child as a typed field. The one-argument inflate calls the three-argument one with
 * no parent. That overload inflates the layout and passes the root to bind, which checks that the
 * child exists and otherwise fails with the child's resource name.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.inspection.InterceptingLinearLayout;

public final class ListTextWithImgBinding implements ViewBinding {
  @NonNull
  private final InterceptingLinearLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  private ListTextWithImgBinding(@NonNull InterceptingLinearLayout rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public InterceptingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTextWithImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTextWithImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_text_with_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTextWithImgBinding bind(@NonNull View rootView) {
    // Tracks which required view was missing so its resource name can be reported.
    int id;
    // There is only one required child, so reaching the code after this block means text_view was
    // not found under the root.
    missingId: {
      id = R.id.text_view;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // getRoot returns this cast root, so callers get the InterceptingLinearLayout type without
      // casting.
      return new ListTextWithImgBinding((InterceptingLinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
