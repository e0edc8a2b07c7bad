/*
 * Binds the legacy_list_button layout, whose root is itself the AppCompatButton exposed as
 * butNext, so no child lookup is needed.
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

public final class LegacyListButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton butNext;

  private LegacyListButtonBinding(@NonNull AppCompatButton rootView,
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
  public static LegacyListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached button with no parent layout parameters; the caller decides where to add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legacy_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyListButtonBinding bind(@NonNull View rootView) {
    // No findViewById call would trip on a null root here, so it is checked explicitly and
    // rejected with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // butNext and rootView are the same button; a root that is not an AppCompatButton throws
    // ClassCastException on this cast.
    AppCompatButton butNext = (AppCompatButton) rootView;

    return new LegacyListButtonBinding((AppCompatButton) rootView, butNext);
  }
}
