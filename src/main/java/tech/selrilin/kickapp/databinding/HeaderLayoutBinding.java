/*
 * Binds the header_layout view tree, a LinearLayout root holding a title and a description text
 * view, by looking up each child by ID in bind; the inflate overloads inflate the layout and then
 * call bind.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerDescr;

  @NonNull
  public final TextView headerTitle;

  private HeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView headerDescr,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerDescr = headerDescr;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the lines below do it by hand. That needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, header_descr then header_title, and stop at the first miss. id still
    // holds that miss, which getResourceName turns into the full package:id/name string for the
    // exception.
    missingId: {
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

      return new HeaderLayoutBinding((LinearLayout) rootView, headerDescr, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
