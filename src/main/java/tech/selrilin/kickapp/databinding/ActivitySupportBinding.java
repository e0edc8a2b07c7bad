/*
 * Wraps the support layout, whose root is a ConstraintLayout, and exposes its child views as final
 * fields so callers skip repeated lookups. Both inflate overloads turn the layout resource into a
 * view tree and pass it to bind. bind looks up each required child by ID in a fixed order and
 * builds the instance only when every lookup succeeds. The object holds no other state: its fields
 * point into the same view tree that getRoot returns.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityButton;

  /**
   * A separate field from cityButton, bound from the ID city_buttonn.
   */
  @NonNull
  public final TextView cityButtonn;

  /**
   * Holds the root view itself, not a child, because bind casts rootView into this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSupport;

  @NonNull
  public final ProgressBar progBar;

  @NonNull
  public final LinearLayout scrollableLayout;

  @NonNull
  public final ConstraintLayout title;

  private ActivitySupportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityButton,
      @NonNull TextView cityButtonn, @NonNull ConstraintLayout constraintLayoutSupport,
      @NonNull ProgressBar progBar, @NonNull LinearLayout scrollableLayout,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.cityButton = cityButton;
    this.cityButtonn = cityButtonn;
    this.constraintLayoutSupport = constraintLayoutSupport;
    this.progBar = progBar;
    this.scrollableLayout = scrollableLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps the returned view as the inflated root rather
    // than the parent; if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view that was not found;
    // for example, if city_button exists but city_buttonn does not, the message names
    // city_buttonn.
    missingId: {
      id = R.id.city_button;
      TextView cityButton = rootView.findViewById(id);
      if (cityButton == null) {
        break missingId;
      }

      id = R.id.city_buttonn;
      TextView cityButtonn = rootView.findViewById(id);
      if (cityButtonn == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-ID message.
      ConstraintLayout constraintLayoutSupport = (ConstraintLayout) rootView;

      id = R.id.prog_bar;
      ProgressBar progBar = rootView.findViewById(id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySupportBinding((ConstraintLayout) rootView, cityButton, cityButtonn,
          constraintLayoutSupport, progBar, scrollableLayout, title);
    }
    // getResourceName returns a string of the form package:id/entry, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
