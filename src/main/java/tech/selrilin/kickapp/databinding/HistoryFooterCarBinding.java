/*
 * Wraps the history_footer_car layout, whose root is itself exposed as historyLayoutFooterRoot,
 * together with one child view found by ID. inflate builds the tree and hands it to bind, which
 * throws an exception naming the ID when that child is absent.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class HistoryFooterCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyLayoutFooterRoot;

  @NonNull
  public final View shifterView;

  private HistoryFooterCarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyLayoutFooterRoot, @NonNull View shifterView) {
    this.rootView = rootView;
    this.historyLayoutFooterRoot = historyLayoutFooterRoot;
    this.shifterView = shifterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFooterCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFooterCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_footer_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFooterCarBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the shifter_view check. historyLayoutFooterRoot and rootView end
    // up as the same object.
    LinearLayout historyLayoutFooterRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.shifter_view;
      // findViewById also matches the root itself, so a root carrying this ID would satisfy the
      // check.
      View shifterView = rootView.findViewById(id);
      if (shifterView == null) {
        break missingId;
      }

      return new HistoryFooterCarBinding((LinearLayout) rootView, historyLayoutFooterRoot,
          shifterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
