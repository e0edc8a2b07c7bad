/*
 * Binds the activity_fond layout to typed fields for its button, content text view and
 * LoadingPanel. inflate creates the ConstraintLayout root and calls bind. bind looks the three
 * children up by id in order and returns a binding only when all are present; otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.custom.LoadingPanel;

public final class ActivityFondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView content;

  @NonNull
  public final LoadingPanel loadingPanel;

  private ActivityFondBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull TextView content, @NonNull LoadingPanel loadingPanel) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.loadingPanel = loadingPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout as the return value; a parent passed here only provides
    // layout params unless attachToParent then adds the view.
    View root = inflater.inflate(R.layout.activity_fond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup skips the constructor; with content missing, id is R.id.content and
    // loading_panel is never searched.
    missingId: {
      id = R.id.button;
      AppCompatButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      // The assignment casts to LoadingPanel, so a view of another type under this id throws
      // ClassCastException.
      LoadingPanel loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      return new ActivityFondBinding((ConstraintLayout) rootView, button, content, loadingPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
