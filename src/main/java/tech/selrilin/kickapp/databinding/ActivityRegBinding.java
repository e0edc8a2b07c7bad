/*
 * Inflates activity_reg and finds the loading panel and scrollable layout inside its root, keeping
 * both with the root in final fields. Inflation always goes through bind, and bind is the only
 * caller of the private constructor, so every instance holds non-null views; a missing id throws
 * instead.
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
import tech.selrilin.kickapp.ui.custom.LoadingPanel;

/**
 * Holds the views of R.layout.activity_reg. Its root is a FrameLayout.
 */
public final class ActivityRegBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingPanel loadingPanel;

  @NonNull
  public final LinearLayout scrollableLayout;

  private ActivityRegBinding(@NonNull FrameLayout rootView, @NonNull LoadingPanel loadingPanel,
      @NonNull LinearLayout scrollableLayout) {
    this.rootView = rootView;
    this.loadingPanel = loadingPanel;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root, not the parent, is returned; attachToParent
    // true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // findViewById searches the root and its descendants; the first id not found ends the block
    // with id still set to it, so loading_panel is reported ahead of scrollableLayout when both
    // are absent.
    missingId: {
      id = R.id.loading_panel;
      LoadingPanel loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if bind is handed a root of another type.
      return new ActivityRegBinding((FrameLayout) rootView, loadingPanel, scrollableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
