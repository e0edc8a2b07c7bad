/*
 * Binds the legacy_list_separator layout by holding only its root as a plain View, so any root
 * type is accepted and no child ids are looked up. Inflate inflates the layout without attaching
 * it, adds the root to the parent when asked, and wraps it via bind.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

/**
 * A view binding representing the layout file
 * {@code res/layout/legacy_list_separator.xml}.
 */
public final class LegacyListSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LegacyListSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyListSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legacy_list_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyListSeparatorBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check, and a null root throws NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LegacyListSeparatorBinding(rootView);
  }
}
