/*
 * Wraps the fragment_car_sheet_xs layout in typed view references. Either inflate overload builds
 * the view tree and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up seven child views by ID and hands them, with the root, to the private
 * constructor. A binding is only built after every lookup succeeds, so no field is ever null; if
 * the layout lacks any of the IDs, bind throws rather than returning a partial binding.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class FragmentCarSheetXsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView chargeInfo;

  @NonNull
  public final View cornerCard;

  @NonNull
  public final ImageView fuelView;

  @NonNull
  public final ImageView imageViewPark;

  private FragmentCarSheetXsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView carImage,
      @NonNull TextView carModel, @NonNull TextView carNum, @NonNull TextView chargeInfo,
      @NonNull View cornerCard, @NonNull ImageView fuelView, @NonNull ImageView imageViewPark) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.carModel = carModel;
    this.carNum = carNum;
    this.chargeInfo = chargeInfo;
    this.cornerCard = cornerCard;
    this.fuelView = fuelView;
    this.imageViewPark = imageViewPark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarSheetXsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarSheetXsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than
    // parent, which is the view bind needs. Attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_sheet_xs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarSheetXsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before its lookup, so a null result breaks out with id
    // naming that view. If both carImage and fuelView are absent, the error names carImage because
    // it is checked first.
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

      id = R.id.charge_info;
      TextView chargeInfo = rootView.findViewById(id);
      if (chargeInfo == null) {
        break missingId;
      }

      id = R.id.cornerCard;
      View cornerCard = rootView.findViewById(id);
      if (cornerCard == null) {
        break missingId;
      }

      id = R.id.fuelView;
      ImageView fuelView = rootView.findViewById(id);
      if (fuelView == null) {
        break missingId;
      }

      id = R.id.imageViewPark;
      ImageView imageViewPark = rootView.findViewById(id);
      if (imageViewPark == null) {
        break missingId;
      }

      return new FragmentCarSheetXsBinding((RelativeLayout) rootView, carImage, carModel, carNum,
          chargeInfo, cornerCard, fuelView, imageViewPark);
    }
    // Turns the numeric ID into its package:id/name resource name, for example one ending in
    // id/charge_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
