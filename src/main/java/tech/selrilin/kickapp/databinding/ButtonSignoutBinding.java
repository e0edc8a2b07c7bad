/*
 * Binds a layout made of a single AppCompatButton, so the root itself is the only bound view.
 * inflate creates it, and bind checks and casts the root, which is then exposed both through
 * getRoot and through the butNext field.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ButtonSignoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton butNext;

  private ButtonSignoutBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton butNext) {
    this.rootView = rootView;
    this.butNext = butNext;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSignoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSignoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.button_signout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSignoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // butNext is the root view, not a child, so no ID lookup runs and no missing-ID error can
    // occur; a root of another type throws ClassCastException.
    AppCompatButton butNext = (AppCompatButton) rootView;

    return new ButtonSignoutBinding((AppCompatButton) rootView, butNext);
  }
}
