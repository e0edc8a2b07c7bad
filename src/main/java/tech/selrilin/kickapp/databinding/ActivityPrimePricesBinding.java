/*
 * Wraps the activity_prime_prices layout, whose only looked-up view is a LinearLayout with id
 * scrollableLayout under a ConstraintLayout root. inflate builds the layout and passes its root to
 * bind, and bind finds the view and returns an object holding it, or throws if it is missing.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ActivityPrimePricesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout scrollableLayout;

  private ActivityPrimePricesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout scrollableLayout) {
    this.rootView = rootView;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrimePricesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view tree by passing a null parent and a false attach flag.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimePricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards returns the inflated root rather than the
    // parent while still using the parent's layout parameters; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_prime_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimePricesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.scrollableLayout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException.
      return new ActivityPrimePricesBinding((ConstraintLayout) rootView, scrollableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
