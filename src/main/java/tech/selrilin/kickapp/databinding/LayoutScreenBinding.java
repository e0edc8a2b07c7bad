/*
 * Binds the layout_screen layout: a ConstraintLayout root with two text views, an image view and a
 * plain view, all found by ID. inflate inflates the layout and passes the root to bind. bind
 * either returns a binding holding every child or throws, naming the first ID it could not find.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class LayoutScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView gifImageView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final TextView stepTextView;

  private LayoutScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView gifImageView,
      @NonNull View gradientView, @NonNull TextView stepTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.gifImageView = gifImageView;
    this.gradientView = gradientView;
    this.stepTextView = stepTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attach; the root's layout parameters are left unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_screen, parent, false);
    // Attaching is done here rather than by the inflater; a true flag with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: description, gif image, gradient, step; a break leaves id on the
    // failing one. If only step_text_view is missing, the first three succeed, id ends as
    // R.id.step_text_view, and the message names that resource.
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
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

      id = R.id.step_text_view;
      TextView stepTextView = rootView.findViewById(id);
      if (stepTextView == null) {
        break missingId;
      }

      return new LayoutScreenBinding((ConstraintLayout) rootView, descriptionTextView, gifImageView,
          gradientView, stepTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
