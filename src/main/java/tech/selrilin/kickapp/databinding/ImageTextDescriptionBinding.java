/*
 * Binds the image_text_description layout: a ConstraintLayout root with one image view and two
 * text views, each looked up by ID in bind. The two inflate overloads differ only in whether a
 * parent is supplied and whether the root is added to it; both return the result of bind.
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

public final class ImageTextDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionSunrent;

  @NonNull
  public final ImageView imageSunrent;

  @NonNull
  public final TextView titleSunrent;

  private ImageTextDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionSunrent, @NonNull ImageView imageSunrent,
      @NonNull TextView titleSunrent) {
    this.rootView = rootView;
    this.descriptionSunrent = descriptionSunrent;
    this.imageSunrent = imageSunrent;
    this.titleSunrent = titleSunrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached and without
    // layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in a fixed order: description, image, title. On the first null the
    // block is left with id naming that view, and the code after the block turns it into a
    // readable resource name for the NullPointerException.
    missingId: {
      id = R.id.description_sunrent;
      TextView descriptionSunrent = rootView.findViewById(id);
      if (descriptionSunrent == null) {
        break missingId;
      }

      id = R.id.image_sunrent;
      ImageView imageSunrent = rootView.findViewById(id);
      if (imageSunrent == null) {
        break missingId;
      }

      id = R.id.title_sunrent;
      TextView titleSunrent = rootView.findViewById(id);
      if (titleSunrent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the type getRoot returns; any other root
      // type throws ClassCastException.
      return new ImageTextDescriptionBinding((ConstraintLayout) rootView, descriptionSunrent,
          imageSunrent, titleSunrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
