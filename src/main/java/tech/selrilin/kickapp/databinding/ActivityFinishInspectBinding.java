/*
 * Binds the activity_finish_inspect layout to typed fields for a next button, a header text view,
 * a LoadingPanel and an inner LinearLayout. The inflate overloads create the ConstraintLayout root
 * and pass it to bind. bind resolves the four children by id in order and builds the binding only
 * if all exist. The first missing child stops the search, and its name goes into a
 * NullPointerException.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.custom.LoadingPanel;

public final class ActivityFinishInspectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton butNext;

  @NonNull
  public final AppCompatTextView headerImages;

  @NonNull
  public final LoadingPanel loadingPanel;

  @NonNull
  public final LinearLayout scrollableLayout;

  private ActivityFinishInspectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton butNext, @NonNull AppCompatTextView headerImages,
      @NonNull LoadingPanel loadingPanel, @NonNull LinearLayout scrollableLayout) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.headerImages = headerImages;
    this.loadingPanel = loadingPanel;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishInspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the layout root that bind searches, not the parent.
    View root = inflater.inflate(R.layout.activity_finish_inspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishInspectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before looking up its view, so a break leaves id naming the failed child;
    // if headerImages is missing, loading_panel and scrollable_layout are never searched.
    missingId: {
      id = R.id.but_next;
      AppCompatButton butNext = rootView.findViewById(id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.headerImages;
      AppCompatTextView headerImages = rootView.findViewById(id);
      if (headerImages == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      // The result is cast to LoadingPanel on assignment, so a view with this id of another type
      // throws ClassCastException instead of breaking out.
      LoadingPanel loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.scrollable_layout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      return new ActivityFinishInspectBinding((ConstraintLayout) rootView, butNext, headerImages,
          loadingPanel, scrollableLayout);
    }
    // getResourceName turns the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
