/*
 * Binds the item_current_cars layout, whose root is a single AppCompatTextView with no children to
 * look up, so the binding holds only that root.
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

public final class ItemCurrentCarsBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemCurrentCarsBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_current_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentCarsBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else that would fail, so a null root is rejected
    // explicitly with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemCurrentCarsBinding((AppCompatTextView) rootView);
  }
}
