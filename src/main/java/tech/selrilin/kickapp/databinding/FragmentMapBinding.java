/*
 * Gives the fragment_map layout a typed binding: a ConstraintLayout root plus nineteen child
 * views. Among them are seven AppCompatButton and seven FrameLayout views, along with a
 * CoordinatorLayout, an ImageView, a RelativeLayout, a RecyclerView and a LinearLayout. Both
 * inflate overloads build the tree from the layout and pass its root to bind, which may also be
 * called on a root obtained another way. bind resolves every child by ID in a fixed order and
 * throws on the first one it cannot find, so a binding exists only when the full set is present.
 * All fields are set once in the private constructor.
 */
package tech.selrilin.kickapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.kickapp.R;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this same object typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton backToOrders;

  @NonNull
  public final FrameLayout carInfoSheetFragment;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final RelativeLayout llCurrentOrders;

  @NonNull
  public final AppCompatButton mapButtonFilters;

  @NonNull
  public final FrameLayout mapButtonFiltersImage;

  @NonNull
  public final FrameLayout mapButtonFrameFilters;

  @NonNull
  public final FrameLayout mapButtonGoToOrders;

  @NonNull
  public final AppCompatButton mapButtonLocation;

  @NonNull
  public final AppCompatButton mapButtonNavigate;

  @NonNull
  public final AppCompatButton mapButtonSupport;

  @NonNull
  public final FrameLayout mapButtonSupportFilters;

  @NonNull
  public final FrameLayout mapButtonSupportImage;

  @NonNull
  public final AppCompatButton mapButtonZoomIn;

  @NonNull
  public final AppCompatButton mapButtonZoomOut;

  @NonNull
  public final FrameLayout navigationButtonContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout zoomButtonContainer;

  /**
   * Parameters are positional and follow the order in which bind finds the views. Because many
   * share a type, swapping two FrameLayout or AppCompatButton arguments would still compile but
   * store views in the wrong fields.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton backToOrders, @NonNull FrameLayout carInfoSheetFragment,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivQr,
      @NonNull RelativeLayout llCurrentOrders, @NonNull AppCompatButton mapButtonFilters,
      @NonNull FrameLayout mapButtonFiltersImage, @NonNull FrameLayout mapButtonFrameFilters,
      @NonNull FrameLayout mapButtonGoToOrders, @NonNull AppCompatButton mapButtonLocation,
      @NonNull AppCompatButton mapButtonNavigate, @NonNull AppCompatButton mapButtonSupport,
      @NonNull FrameLayout mapButtonSupportFilters, @NonNull FrameLayout mapButtonSupportImage,
      @NonNull AppCompatButton mapButtonZoomIn, @NonNull AppCompatButton mapButtonZoomOut,
      @NonNull FrameLayout navigationButtonContainer, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout zoomButtonContainer) {
    this.rootView = rootView;
    this.backToOrders = backToOrders;
    this.carInfoSheetFragment = carInfoSheetFragment;
    this.coordinator = coordinator;
    this.ivQr = ivQr;
    this.llCurrentOrders = llCurrentOrders;
    this.mapButtonFilters = mapButtonFilters;
    this.mapButtonFiltersImage = mapButtonFiltersImage;
    this.mapButtonFrameFilters = mapButtonFrameFilters;
    this.mapButtonGoToOrders = mapButtonGoToOrders;
    this.mapButtonLocation = mapButtonLocation;
    this.mapButtonNavigate = mapButtonNavigate;
    this.mapButtonSupport = mapButtonSupport;
    this.mapButtonSupportFilters = mapButtonSupportFilters;
    this.mapButtonSupportImage = mapButtonSupportImage;
    this.mapButtonZoomIn = mapButtonZoomIn;
    this.mapButtonZoomOut = mapButtonZoomOut;
    this.navigationButtonContainer = navigationButtonContainer;
    this.recyclerView = recyclerView;
    this.zoomButtonContainer = zoomButtonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root, not parent, so bind
    // receives the view it casts. parent still informs the root's layout parameters, and the
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a null result breaks out of this block with id
    // naming the first view not found. Later views are not searched once one is missing.
    missingId: {
      id = R.id.back_to_orders;
      // findViewById returns a generic type that is cast on assignment. A view with this ID but of
      // another class therefore throws ClassCastException here instead of taking the missing-ID
      // path, and the same holds for every lookup below.
      AppCompatButton backToOrders = rootView.findViewById(id);
      if (backToOrders == null) {
        break missingId;
      }

      id = R.id.car_info_sheet_fragment;
      FrameLayout carInfoSheetFragment = rootView.findViewById(id);
      if (carInfoSheetFragment == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.llCurrentOrders;
      RelativeLayout llCurrentOrders = rootView.findViewById(id);
      if (llCurrentOrders == null) {
        break missingId;
      }

      id = R.id.map_button_filters;
      AppCompatButton mapButtonFilters = rootView.findViewById(id);
      if (mapButtonFilters == null) {
        break missingId;
      }

      id = R.id.map_button_filters_image;
      FrameLayout mapButtonFiltersImage = rootView.findViewById(id);
      if (mapButtonFiltersImage == null) {
        break missingId;
      }

      id = R.id.map_button_frame_filters;
      FrameLayout mapButtonFrameFilters = rootView.findViewById(id);
      if (mapButtonFrameFilters == null) {
        break missingId;
      }

      id = R.id.map_button_go_to_orders;
      FrameLayout mapButtonGoToOrders = rootView.findViewById(id);
      if (mapButtonGoToOrders == null) {
        break missingId;
      }

      id = R.id.map_button_location;
      AppCompatButton mapButtonLocation = rootView.findViewById(id);
      if (mapButtonLocation == null) {
        break missingId;
      }

      id = R.id.map_button_navigate;
      AppCompatButton mapButtonNavigate = rootView.findViewById(id);
      if (mapButtonNavigate == null) {
        break missingId;
      }

      id = R.id.map_button_support;
      AppCompatButton mapButtonSupport = rootView.findViewById(id);
      if (mapButtonSupport == null) {
        break missingId;
      }

      id = R.id.map_button_support_filters;
      FrameLayout mapButtonSupportFilters = rootView.findViewById(id);
      if (mapButtonSupportFilters == null) {
        break missingId;
      }

      id = R.id.map_button_support_image;
      FrameLayout mapButtonSupportImage = rootView.findViewById(id);
      if (mapButtonSupportImage == null) {
        break missingId;
      }

      id = R.id.map_button_zoom_in;
      AppCompatButton mapButtonZoomIn = rootView.findViewById(id);
      if (mapButtonZoomIn == null) {
        break missingId;
      }

      id = R.id.map_button_zoom_out;
      AppCompatButton mapButtonZoomOut = rootView.findViewById(id);
      if (mapButtonZoomOut == null) {
        break missingId;
      }

      id = R.id.navigation_button_container;
      FrameLayout navigationButtonContainer = rootView.findViewById(id);
      if (navigationButtonContainer == null) {
        break missingId;
      }

      // R.id.recyclerView is the same ID that FragmentHistoryBinding looks up, but findViewById
      // searches only rootView and its descendants, so each binding gets the view from its own
      // tree.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.zoom_button_container;
      LinearLayout zoomButtonContainer = rootView.findViewById(id);
      if (zoomButtonContainer == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all nineteen children are found.
      return new FragmentMapBinding((ConstraintLayout) rootView, backToOrders, carInfoSheetFragment,
          coordinator, ivQr, llCurrentOrders, mapButtonFilters, mapButtonFiltersImage,
          mapButtonFrameFilters, mapButtonGoToOrders, mapButtonLocation, mapButtonNavigate,
          mapButtonSupport, mapButtonSupportFilters, mapButtonSupportImage, mapButtonZoomIn,
          mapButtonZoomOut, navigationButtonContainer, recyclerView, zoomButtonContainer);
    }
    // Reached only through a break. If every view up to map_button_support is found but
    // map_button_support_filters is not, id still holds that ID and the NullPointerException
    // message ends with id/map_button_support_filters.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
