/*
 * Gives typed fields for the six required child views of the activity_inspection layout, among
 * them a LoadingPanel and a plain View. inflate builds the tree and passes it to bind. bind checks
 * each id in turn and either returns a fully filled binding or throws, naming the first missing
 * view.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.custom.LoadingPanel;

public final class ActivityInspectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageView gifImageView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast of their
   * own.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final TextView inspectionText2;

  @NonNull
  public final LoadingPanel loadingPanel;

  private ActivityInspectionBinding(@NonNull ConstraintLayout rootView, @NonNull Button butNext,
      @NonNull ImageButton cancelButton, @NonNull ImageView gifImageView,
      @NonNull View gradientView, @NonNull TextView inspectionText2,
      @NonNull LoadingPanel loadingPanel) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.cancelButton = cancelButton;
    this.gifImageView = gifImageView;
    this.gradientView = gradientView;
    this.inspectionText2 = inspectionText2;
    this.loadingPanel = loadingPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below, so bind gets
    // the same root either way.
    View root = inflater.inflate(R.layout.activity_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block. The block ends in a return, so control reaches
    // the code after it only when some view was missing.
    missingId: {
      id = R.id.but_next;
      Button butNext = rootView.findViewById(id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.gif_image_view;
      ImageView gifImageView = rootView.findViewById(id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.inspection_text2;
      TextView inspectionText2 = rootView.findViewById(id);
      if (inspectionText2 == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      // The assignment casts to LoadingPanel, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      LoadingPanel loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      return new ActivityInspectionBinding((ConstraintLayout) rootView, butNext, cancelButton,
          gifImageView, gradientView, inspectionText2, loadingPanel);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view; for an id unknown to the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
