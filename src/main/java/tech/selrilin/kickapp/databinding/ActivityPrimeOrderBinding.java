/*
 * Wraps the views of the activity_prime_order layout. Either inflate overload builds that layout
 * and hands its root to bind, which looks up the loading panel, progress bar and scrollable layout
 * by id and stores them in final fields through the private constructor. Since bind is the only
 * caller of the constructor, a returned object has all three views set; otherwise bind throws.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.custom.LoadingPanel;

public final class ActivityPrimeOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingPanel loadingPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout scrollableLayout;

  private ActivityPrimeOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingPanel loadingPanel, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout scrollableLayout) {
    this.rootView = rootView;
    this.loadingPanel = loadingPanel;
    this.progressBar = progressBar;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrimeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters while returning
    // the inflated root itself rather than the parent; attaching is then done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prime_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimeOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Views are looked up in field order and the first one not found breaks out of this block,
    // leaving id on it: with loading_panel found but progressBar absent, the message names the
    // progressBar entry.
    missingId: {
      id = R.id.loading_panel;
      LoadingPanel loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      return new ActivityPrimeOrderBinding((ConstraintLayout) rootView, loadingPanel, progressBar,
          scrollableLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
