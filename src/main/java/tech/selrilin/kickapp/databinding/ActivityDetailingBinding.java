/*
 * Binds the activity_detailing layout, rooted in a ScrollView, to typed fields for its image,
 * text, progress and container views. The inflate overloads create the root and pass it to bind.
 * bind resolves five children by id in order and constructs the binding only if all of them exist;
 * the first missing one ends in a NullPointerException.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class ActivityDetailingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final LinearLayout scrollableLayout;

  private ActivityDetailingBinding(@NonNull ScrollView rootView, @NonNull ImageView carImage,
      @NonNull TextView carModel, @NonNull TextView carNum, @NonNull ProgressBar progressCircular,
      @NonNull LinearLayout scrollableLayout) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.carModel = carModel;
    this.carNum = carNum;
    this.progressCircular = progressCircular;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that the returned view is the ScrollView root,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_detailing, parent, false);
    // Callers passing true must also pass a parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step leaves id at that step's value; with carNum missing, the search stops
    // before progress_circular and scrollable_layout are looked up.
    missingId: {
      id = R.id.carImage;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carModel;
      TextView carModel = rootView.findViewById(id);
      if (carModel == null) {
        break missingId;
      }

      id = R.id.carNum;
      TextView carNum = rootView.findViewById(id);
      if (carNum == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.scrollable_layout;
      LinearLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout with another root type fails here.
      return new ActivityDetailingBinding((ScrollView) rootView, carImage, carModel, carNum,
          progressCircular, scrollableLayout);
    }
    // getResourceName gives the readable name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
