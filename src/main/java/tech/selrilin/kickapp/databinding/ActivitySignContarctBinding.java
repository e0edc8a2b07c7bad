/*
 * Wraps the activity_sign_contarct layout: a ConstraintLayout root with an AppCompatButton but_ok
 * and a LinearLayout scrollableLayout. inflate builds the layout and passes its root to bind,
 * which looks both views up and returns a binding, or throws naming the first id it could not
 * find.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ActivitySignContarctBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton butOk;

  @NonNull
  public final LinearLayout scrollableLayout;

  private ActivitySignContarctBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton butOk, @NonNull LinearLayout scrollableLayout) {
    this.rootView = rootView;
    this.butOk = butOk;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View return type of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivitySignContarctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignContarctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the inflated root rather than the parent; attaching happens
    // here and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_contarct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignContarctBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // but_ok is checked before scrollableLayout, so if both are missing the message names but_ok.
    missingId: {
      id = R.id.but_ok;
      AppCompatButton butOk = rootView.findViewById(id);
      if (butOk == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      // bind requires a ConstraintLayout root; passing another view type throws
      // ClassCastException.
      return new ActivitySignContarctBinding((ConstraintLayout) rootView, butOk, scrollableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
