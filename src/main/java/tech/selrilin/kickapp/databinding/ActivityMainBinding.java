/*
 * Binds the activity_main layout, which has thirteen required child views: a container
 * FrameLayout, a BottomNavigationView, a Toolbar, a LoadingPanel, two TextViews, four
 * RelativeLayouts, an ImageView, an AppCompatButton and a LinearLayout. inflate builds the tree
 * and passes it to bind, which looks each id up in a fixed order and throws on the first one
 * missing. Callers reach every view through public final fields, which never change once the
 * binding is built.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.custom.LoadingPanel;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout firstRadius;

  @NonNull
  public final LoadingPanel loadingPanel;

  @NonNull
  public final TextView mesText;

  @NonNull
  public final TextView mesTitle;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final AppCompatButton radarBtn;

  @NonNull
  public final RelativeLayout radarView;

  @NonNull
  public final ImageView roundMask;

  @NonNull
  public final LinearLayout scrollableLayout;

  @NonNull
  public final RelativeLayout secondRadius;

  @NonNull
  public final RelativeLayout thirdRadius;

  /**
   * This is the platform android.widget.Toolbar, so the layout must use that class under the
   * toolbar id, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull RelativeLayout firstRadius, @NonNull LoadingPanel loadingPanel,
      @NonNull TextView mesText, @NonNull TextView mesTitle,
      @NonNull BottomNavigationView navigation, @NonNull AppCompatButton radarBtn,
      @NonNull RelativeLayout radarView, @NonNull ImageView roundMask,
      @NonNull LinearLayout scrollableLayout, @NonNull RelativeLayout secondRadius,
      @NonNull RelativeLayout thirdRadius, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.firstRadius = firstRadius;
    this.loadingPanel = loadingPanel;
    this.mesText = mesText;
    this.mesTitle = mesTitle;
    this.navigation = navigation;
    this.radarBtn = radarBtn;
    this.radarView = radarView;
    this.roundMask = roundMask;
    this.scrollableLayout = scrollableLayout;
    this.secondRadius = secondRadius;
    this.thirdRadius = thirdRadius;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root. The parent, if given, only
    // supplies layout params, and attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in field order. A failure at mes_text, for example, skips the nine lookups after
    // it, and the message names mes_text.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.first_radius;
      RelativeLayout firstRadius = rootView.findViewById(id);
      if (firstRadius == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      // Cast to LoadingPanel on assignment; a view of another class under this id fails with
      // ClassCastException, not the missing-view message.
      LoadingPanel loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.mes_text;
      TextView mesText = rootView.findViewById(id);
      if (mesText == null) {
        break missingId;
      }

      id = R.id.mes_title;
      TextView mesTitle = rootView.findViewById(id);
      if (mesTitle == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.radar_btn;
      AppCompatButton radarBtn = rootView.findViewById(id);
      if (radarBtn == null) {
        break missingId;
      }

      id = R.id.radar_view;
      RelativeLayout radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.round_mask;
      ImageView roundMask = rootView.findViewById(id);
      if (roundMask == null) {
        break missingId;
      }

      // Here scrollable_layout must be a LinearLayout, while activity_insurance binds the same id
      // as a RadioGroup; each layout sets its own type.
      id = R.id.scrollable_layout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.second_radius;
      RelativeLayout secondRadius = rootView.findViewById(id);
      if (secondRadius == null) {
        break missingId;
      }

      id = R.id.third_radius;
      RelativeLayout thirdRadius = rootView.findViewById(id);
      if (thirdRadius == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The fields then point at views in this
      // one tree, and a second bind on the same root would give another binding over the same
      // views.
      return new ActivityMainBinding((ConstraintLayout) rootView, container, firstRadius,
          loadingPanel, mesText, mesTitle, navigation, radarBtn, radarView, roundMask,
          scrollableLayout, secondRadius, thirdRadius, toolbar);
    }
    // getResourceName turns the id into its full resource name for the message; for an id it
    // cannot resolve, it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
