/*
 * Binds the list_view_header layout, whose root is itself the header text view, so no child lookup
 * is needed. getRoot and headerTextView return the same AppCompatTextView instance.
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

public final class ListViewHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView headerTextView;

  private ListViewHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView headerTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent is dereferenced only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewHeaderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime. A null therefore fails
    // here, naming the parameter, rather than slipping through the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header field is the root itself. A root of any other type fails this cast with
    // ClassCastException.
    AppCompatTextView headerTextView = (AppCompatTextView) rootView;

    return new ListViewHeaderBinding((AppCompatTextView) rootView, headerTextView);
  }
}
