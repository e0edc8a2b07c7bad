/*
 * Binds the activity_before_finish_inspect layout to typed fields so callers reach its buttons,
 * images, text and LoadingPanel directly. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the seven required children in a fixed order and returns a binding
 * only if all are found. The first missing child stops the search and causes a
 * NullPointerException naming that id.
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

public final class ActivityBeforeFinishInspectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTakePhoto;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageView gifImageView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final TextView inspectionText2;

  @NonNull
  public final LoadingPanel loadingPanel;

  @NonNull
  public final Button openZamok;

  private ActivityBeforeFinishInspectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTakePhoto, @NonNull ImageButton cancelButton,
      @NonNull ImageView gifImageView, @NonNull View gradientView,
      @NonNull TextView inspectionText2, @NonNull LoadingPanel loadingPanel,
      @NonNull Button openZamok) {
    this.rootView = rootView;
    this.buttonTakePhoto = buttonTakePhoto;
    this.cancelButton = cancelButton;
    this.gifImageView = gifImageView;
    this.gradientView = gradientView;
    this.inspectionText2 = inspectionText2;
    this.loadingPanel = loadingPanel;
    this.openZamok = openZamok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeforeFinishInspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeforeFinishInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout itself rather than the parent,
    // which bind needs as its search root.
    View root = inflater.inflate(R.layout.activity_before_finish_inspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeforeFinishInspectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first null. If both cancel_button and open_zamok
    // were absent, only cancel_button would be reported, since id is left at the value of the
    // failed step.
    missingId: {
      id = R.id.button_take_photo;
      Button buttonTakePhoto = rootView.findViewById(id);
      if (buttonTakePhoto == null) {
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
      // Typed as plain View, so any widget carrying gradient_view satisfies this lookup.
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.inspection_text2;
      TextView inspectionText2 = rootView.findViewById(id);
      if (inspectionText2 == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      // findViewById takes its return type from the assignment, so a view with this id that is not
      // a LoadingPanel fails here with ClassCastException rather than returning null.
      LoadingPanel loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.open_zamok;
      Button openZamok = rootView.findViewById(id);
      if (openZamok == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a ConstraintLayout for this
      // cast to pass.
      return new ActivityBeforeFinishInspectBinding((ConstraintLayout) rootView, buttonTakePhoto,
          cancelButton, gifImageView, gradientView, inspectionText2, loadingPanel, openZamok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
