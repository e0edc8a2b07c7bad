/*
 * Binds the sheet_car_info layout, whose LinearLayout root is also exposed as carInfoSheet,
 * together with a FrameLayout child found under car_info_sheet_fragment. bind casts the root
 * first, then looks up the FrameLayout by ID. If the FrameLayout is absent, bind throws with its
 * resource name.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class SheetCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carInfoSheet;

  @NonNull
  public final FrameLayout carInfoSheetFragment;

  private SheetCarInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout carInfoSheet,
      @NonNull FrameLayout carInfoSheetFragment) {
    this.rootView = rootView;
    this.carInfoSheet = carInfoSheet;
    this.carInfoSheetFragment = carInfoSheetFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout parameters. It must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetCarInfoBinding bind(@NonNull View rootView) {
    // The root view itself serves as the car info sheet.
    LinearLayout carInfoSheet = (LinearLayout) rootView;

    // id is declared outside the labeled block so the failure path after it can report which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.car_info_sheet_fragment;
      // findViewById searches the root and all of its descendants, so the FrameLayout may sit at
      // any depth.
      FrameLayout carInfoSheetFragment = rootView.findViewById(id);
      if (carInfoSheetFragment == null) {
        break missingId;
      }

      // rootView and carInfoSheet are the same object. The cast already ran before the lookup, so
      // a root that is not a LinearLayout fails before any child is searched.
      return new SheetCarInfoBinding((LinearLayout) rootView, carInfoSheet, carInfoSheetFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
