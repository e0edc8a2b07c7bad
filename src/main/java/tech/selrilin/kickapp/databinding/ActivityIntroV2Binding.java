/*
 * Exposes the two buttons, the ViewPager and the TabLayout of activity_intro_v2 as fields. bind
 * finds them by id in a fixed order and stops at the first one missing, so the error always names
 * the earliest absent view in that order.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tech.selrilin.kickapp.R;

public final class ActivityIntroV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextV2;

  @NonNull
  public final Button cancelButtonV2;

  @NonNull
  public final ViewPager screenViewpagerV2;

  @NonNull
  public final TabLayout tabIndicatorV2;

  private ActivityIntroV2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNextV2,
      @NonNull Button cancelButtonV2, @NonNull ViewPager screenViewpagerV2,
      @NonNull TabLayout tabIndicatorV2) {
    this.rootView = rootView;
    this.btnNextV2 = btnNextV2;
    this.cancelButtonV2 = cancelButtonV2;
    this.screenViewpagerV2 = screenViewpagerV2;
    this.tabIndicatorV2 = tabIndicatorV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attachment; the root then has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true the root is added to parent afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_intro_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnNextV2;
      Button btnNextV2 = rootView.findViewById(id);
      if (btnNextV2 == null) {
        break missingId;
      }

      id = R.id.cancelButtonV2;
      Button cancelButtonV2 = rootView.findViewById(id);
      if (cancelButtonV2 == null) {
        break missingId;
      }

      id = R.id.screen_viewpagerV2;
      // Only the ViewPager is looked up here; bind does not connect it to the TabLayout, so that
      // link has to be made after bind returns.
      ViewPager screenViewpagerV2 = rootView.findViewById(id);
      if (screenViewpagerV2 == null) {
        break missingId;
      }

      id = R.id.tabIndicatorV2;
      TabLayout tabIndicatorV2 = rootView.findViewById(id);
      if (tabIndicatorV2 == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point; the root cast needs a ConstraintLayout at
      // the top of the layout.
      return new ActivityIntroV2Binding((ConstraintLayout) rootView, btnNextV2, cancelButtonV2,
          screenViewpagerV2, tabIndicatorV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
