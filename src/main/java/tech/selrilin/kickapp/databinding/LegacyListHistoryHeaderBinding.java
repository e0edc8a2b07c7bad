/*
 * Binds the legacy_list_history_header layout; the binding looks up no child views by ID and holds
 * only its FrameLayout root.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class LegacyListHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LegacyListHistoryHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyListHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, with no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyListHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legacy_list_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyListHistoryHeaderBinding bind(@NonNull View rootView) {
    // There is no lookup that could fail, so a null root is rejected here explicitly rather than
    // going unnoticed until later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new LegacyListHistoryHeaderBinding((FrameLayout) rootView);
  }
}
