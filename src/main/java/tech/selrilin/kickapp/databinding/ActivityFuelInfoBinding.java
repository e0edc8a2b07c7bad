/*
 * Binds the activity_fuel_info layout, whose root is a FrameLayout, to one field for its inner
 * LinearLayout scrollableLayout. inflate produces the root and passes it to bind, which requires
 * that child and throws a NullPointerException naming it when it is absent.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ActivityFuelInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout scrollableLayout;

  private ActivityFuelInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout scrollableLayout) {
    this.rootView = rootView;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so this returns the FrameLayout root; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fuel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup in the block, a break can only come from scrollable_layout.
    missingId: {
      id = R.id.scrollable_layout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass.
      return new ActivityFuelInfoBinding((FrameLayout) rootView, scrollableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
