/*
 * Binds the legacy_list_switch layout, whose root is an InterceptingLinearLayout and whose
 * SwitchCompat child has the id switch_view. Both inflate overloads end in bind, the only caller
 * of the private constructor. The constructor runs only after switch_view is found, so switchView
 * is never null.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.inspection.InterceptingLinearLayout;

/**
 * A view binding representing the layout file {@code res/layout/legacy_list_switch.xml}.
 */
public final class LegacyListSwitchBinding implements ViewBinding {
  @NonNull
  private final InterceptingLinearLayout rootView;

  @NonNull
  public final SwitchCompat switchView;

  private LegacyListSwitchBinding(@NonNull InterceptingLinearLayout rootView,
      @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public InterceptingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyListSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyListSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the return value is the layout root. The addView below
    // is the only attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.legacy_list_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyListSwitchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.switch_view;
      SwitchCompat switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      // The root must be an InterceptingLinearLayout, and any other root type throws
      // ClassCastException here even after the switch lookup succeeded.
      return new LegacyListSwitchBinding((InterceptingLinearLayout) rootView, switchView);
    }
    // Reached when switch_view is absent, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
