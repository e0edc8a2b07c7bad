/*
 * Runs the map screen, which shows a Google map with car markers, dots and drive and finish zones,
 * a horizontal list of the user's current orders, and a bottom sheet that holds a car-details
 * fragment. onViewCreated wires the views, the view model and the map, and onMapReady then adds
 * the marker and map click listeners and the observers that draw cars and dots. onStart adds the
 * sheet-state and zone observers and onStop removes them. Most state lives in MapViewModel: the
 * current user, the current order, the car being shown, and the observer-mode and marker-click
 * flags. The LiveData observers here use that state to switch the sheet between the orders list
 * and a single chosen car, while scan and inspection results come back through onActivityResult.
 */
package tech.selrilin.kickapp.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.Car;
import tech.selrilin.kickapp.model.Filter;
import tech.selrilin.kickapp.model.Order;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.ui.carinfo.CarInfoFragment;
import tech.selrilin.kickapp.ui.filters.FiltersActivity;
import tech.selrilin.kickapp.ui.inspection.InspectionActivity;
import tech.selrilin.kickapp.ui.needdocs.NeedDocsActivity;
import tech.selrilin.kickapp.ui.registration.RegActivity;
import tech.selrilin.kickapp.ui.scanner.ScannerActivity;
import tech.selrilin.kickapp.ui.support.SupportActivityV2;
import tech.selrilin.kickapp.utils.AlertManager;

import timber.log.Timber;

/**
 * Serves as its own listener for map readiness, marker clicks, map clicks, view clicks and
 * order-list item clicks, so every callback runs on this one instance and shares its fields.
 */
public class MapFragment extends Fragment implements
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        View.OnClickListener,
        GoogleMap.OnMapClickListener,
        CurrentCarsAdapter.OnCarListener {

    /**
     * Bundle key that onSaveInstanceState always writes as true, so a view recreated from saved
     * state asks for the map again.
     */
    private static final String ALLOW_KEY = "ALLOW_KEY";
    private static final String TAG = "MapFragment";

    /**
     * Request codes that onActivityResult uses to tell the inspection result apart from the QR
     * scan result.
     */
    private final int INSPECTION_REQUEST_CODE = 0;
    private final int QR_REQUEST_CODE = 11;
    /**
     * Made visible only when the user leaves the orders list through its last item, and hidden
     * again when orders are listed or the back button is pressed.
     */
    private FrameLayout backToOrders;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    /**
     * Scoped to this fragment through ViewModelProviders, so it keeps its LiveData across view
     * recreation.
     */
    private MapViewModel mViewModel;

    // сочетание рекуклера и шторки, отображающей список машин текущих заказов
    private RecyclerView recView;
    /**
     * Starts empty; the user observer fills it with the user's orders plus one trailing
     * placeholder order with id -1.
     */
    private CurrentCarsAdapter carsAdapter;

    // нижняя шторка с деталями по машине
    private BottomSheetBehavior bottomSheetBehaviorCurrentOrders;

    // флаги
    private boolean allowMapInit = true;
    private boolean needReplace = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backToOrders = view.findViewById(R.id.map_button_go_to_orders);

        // The adapter starts with an empty list and gets real orders later from the user observer.
        carsAdapter = new CurrentCarsAdapter(new ArrayList<>(), this);

        recView = view.findViewById(R.id.recyclerView);
        recView.setAdapter(carsAdapter);
        recView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        mViewModel = ViewModelProviders.of(this).get(MapViewModel.class);
        // Injection runs before initSheet, setObservers and the lifecycle callbacks call into the
        // view model.
        App.getInstance().getComponent().inject(mViewModel);

        // On first creation the field's default of true lets the map load, and after recreation
        // the saved flag decides.
        if (savedInstanceState != null) {
            allowMapInit = savedInstanceState.getBoolean(ALLOW_KEY, false);
        }
        if (allowMapInit) {
            // The flag is cleared before the request, so if the view is rebuilt on this same
            // instance without saved state the map is not requested a second time.
            allowMapInit = false;
            initMap();
        }

        setListeners(view);
        // initSheet must run before setObservers, because the observer callbacks use
        // bottomSheetBehaviorCurrentOrders, which initSheet assigns.
        initSheet();
        setObservers();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel.updateCars();
        mViewModel.loadDots();
        // Zones are fetched only when no successful result is cached in the view model, so coming
        // back to the fragment doesn't fetch them again.
        if (mViewModel.getZonesResult().getValue() == null || mViewModel.getZonesResult().getValue().getSuccess() == null) {
            mViewModel.getZones();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mViewModel.updateUserInfo();
        // Applies the sheet state kept in the view model. The observer is bound to the fragment
        // lifecycle and removed in onStop, because onStart adds a fresh one each time.
        mViewModel.getSheetStateCurrentOrders().observe(this, stateSheet -> bottomSheetBehaviorCurrentOrders.setState(stateSheet));
        mViewModel.checkDotsEnabled();
        // Because this observer is registered on every start, LiveData hands it the cached zones
        // again, for example after returning from FiltersActivity, and each zone type is then
        // drawn or removed under the current filter.
        mViewModel.getZonesResult().observe(this, result -> {
            if (result == null) {
                return;
            }
            if (result.getSuccess() != null) {
                Filter filter = mViewModel.getFilter();
                if (filter.driveZoneEnabled) {
                    mViewModel.addDriveZones(result.getSuccess());
                } else {
                    mViewModel.removeDrivePolygons();
                }
                if (filter.finishZoneEnabled) {
                    mViewModel.addFinishZones(result.getSuccess());
                } else {
                    mViewModel.removeFinishPolygons();
                }
            }
            // A result may carry both a success and an error; each is handled on its own.
            if (result.getError() != null) {
                AlertManager.showErrorAlert(getContext(), result.getError().getErrorMessage());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Without these removals, each later onStart would stack another observer on the same
        // LiveData.
        mViewModel.getSheetStateCurrentOrders().removeObservers(this);
        mViewModel.getZonesResult().removeObservers(this);
    }

    private void setObservers() {
        // Sends a NEW user to registration and a NEED_DOCS user to the documents screen. Each is
        // sent only once, because the view-model flag is cleared right after the start.
        mViewModel.getCurUser().observe(getViewLifecycleOwner(), user -> {
            if (user != null) {
                if (user.status == User.UserStatus.NEW && mViewModel.getNeedReg()) {
                    startActivity(new Intent(getActivity(), RegActivity.class));
                    mViewModel.setNeedReg(false);
                }

                if (user.status == User.UserStatus.NEED_DOCS && mViewModel.getNeedDocs()) {
                    startActivity(new Intent(getActivity(), NeedDocsActivity.class));
                    mViewModel.setNeedDocs(false);
                }
            }

            if (user != null && mViewModel.getCurrentOrder().getValue() != null) {
                needReplace = false;
            }

            try {
                Timber.d("user != null: " + (user != null));
            } catch (Exception e) {
                Timber.d("user != null: SHIT");
            }
            try {
                Timber.d("mViewModel.getCurrentOrder().getValue() != null" + (mViewModel.getCurrentOrder().getValue() != null));
            } catch (Exception e) {
                Timber.d("mViewModel.getCurrentOrder().getValue() != null: SHIT");
            }
            try {
                Timber.d("mViewModel.getCurrentOrder().getValue().status.isInspect()" + mViewModel.getCurrentOrder().getValue().status.isInspect());
            } catch (Exception e) {
                Timber.d("mViewModel.getCurrentOrder().getValue().status.isInspect(): SHIT");
            }
            try {
                Timber.d("mViewModel.getCanOpen(): " + mViewModel.getCanOpen());
            } catch (Exception e) {
                Timber.d("mViewModel.getCanOpen() SHIT");
            }

            // Opens inspection when the current order is in an inspect state and canOpen is set.
            // Clearing canOpen stops later user updates from opening it again, and any update that
            // fails this test, or an OK result from inspection, sets it back to true.
            if (user != null
                    && mViewModel.getCurrentOrder().getValue() != null
                    && mViewModel.getCurrentOrder().getValue().status.isInspect()
                    && mViewModel.getCanOpen()) {
                Timber.d("startInspectionActivity");
                startActivityForResult(new Intent(getActivity(), InspectionActivity.class), INSPECTION_REQUEST_CODE);
                Timber.d("SET CAN OPEN FALSE");
                mViewModel.setCanOpen(false);
            } else {
                Timber.d("SET CAN OPEN TRUE");
                mViewModel.setCanOpen(true);
            }

            // если есть заказ(ы)
            if (user != null && user.orders != null && user.orders.size() > 0) {
                // Copies the orders so the placeholder isn't added to user.orders. For example, 2
                // orders give 3 items, and position 2 (id -1) is the entry that onCarItemClick
                // treats as leaving the list.
                ArrayList<Order> ordersForAdapter = new ArrayList<>(user.orders);
                Order order = new Order();
                order.id = -1;
                ordersForAdapter.add(order);
                // List mode shows the orders, keeps the sheet expanded and undismissable, and
                // blocks marker clicks.
                if (!mViewModel.getObserverMode()) {
                    carsAdapter.setOrders(ordersForAdapter);
                    carsAdapter.notifyDataSetChanged();
                    recView.setVisibility(View.VISIBLE);
                    bottomSheetBehaviorCurrentOrders.setHideable(false);
                    backToOrders.setVisibility(View.INVISIBLE);
                    bottomSheetBehaviorCurrentOrders.setState(BottomSheetBehavior.STATE_EXPANDED);
                    mViewModel.setCanClickMarker(false);
                }
                // In observer mode the list stays hidden and the sheet can be swiped or tapped
                // away.
                if (mViewModel.getObserverMode()) {
                    recView.setVisibility(View.GONE);
                    bottomSheetBehaviorCurrentOrders.setHideable(true);
                }

            } else {
                // With no orders, observer mode is forced, the current order is cleared and
                // markers become clickable. The sheet is hidden only when no car is shown, so a
                // car the user already opened stays on screen.
                carsAdapter.setOrders(new ArrayList<>());
                carsAdapter.notifyDataSetChanged();
                mViewModel.setObserverMode(true);
                mViewModel.getCurrentOrder().setValue(null);
                mViewModel.setCanClickMarker(true);
                bottomSheetBehaviorCurrentOrders.setHideable(true);
                if (mViewModel.getCurrentShowCar().getValue() == null) {
                    bottomSheetBehaviorCurrentOrders.setState(BottomSheetBehavior.STATE_HIDDEN);
                    recView.setVisibility(View.GONE);
                } else {
                    recView.setVisibility(View.GONE);
                }


            }
        });

        // The car of the current order is shown only in list mode, and a null car hides the sheet.
        mViewModel.getCurrentOrderCar().observe(getViewLifecycleOwner(), car -> {
            if (mViewModel.getObserverMode()) {
                return;
            }
            if (car == null) {
                bottomSheetBehaviorCurrentOrders.setHideable(true);
                bottomSheetBehaviorCurrentOrders.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }
            replaceCarSheetFragment(car);
        });

        // A car picked on the map is shown only in observer mode, and null hides both the list and
        // the sheet.
        mViewModel.getCurrentShowCar().observe(getViewLifecycleOwner(), car -> {
            if (!mViewModel.getObserverMode()) {
                return;
            }
            if (car == null) {
                recView.setVisibility(View.GONE);
                bottomSheetBehaviorCurrentOrders.setHideable(true);
                bottomSheetBehaviorCurrentOrders.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }
            needReplace = true;
            boolean isOrder = true;
            if (!isOrder) {
                needReplace = true;
                return;
            }
            // Hides the orders list so that only the chosen car's sheet is visible.
            recView.setVisibility(View.GONE);
            replaceCarSheetFragment(car);
        });
    }

    private void setListeners(View view) {
        view.findViewById(R.id.map_button_filters).setOnClickListener(this);

        view.findViewById(R.id.map_button_zoom_in).setOnClickListener(this);
        view.findViewById(R.id.map_button_zoom_out).setOnClickListener(this);

        view.findViewById(R.id.map_button_location).setOnClickListener(this);

        view.findViewById(R.id.map_button_navigate).setOnClickListener(this);
        // radar_btn is looked up in the host activity's layout rather than this fragment's view,
        // so the activity must contain it.
        requireActivity().findViewById(R.id.radar_btn).setOnClickListener(this);

        view.findViewById(R.id.iv_qr).setOnClickListener(this);

        view.findViewById(R.id.map_button_support).setOnClickListener(this);

        view.findViewById(R.id.back_to_orders).setOnClickListener(this);
    }

    private void initMap() {
        Log.d(TAG, "initMap: initializing map");
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously through onMapReady; the cast assumes R.id.map holds a
        // SupportMapFragment.
        mapFragment.getMapAsync(this);
    }

    private void initSheet() {
        RelativeLayout llCurrentOrders = getView().findViewById(R.id.llCurrentOrders);
        bottomSheetBehaviorCurrentOrders = BottomSheetBehavior.from(llCurrentOrders);

        // The sheet starts hidden only when the view model has no saved state; otherwise the
        // onStart observer restores that state.
        if (mViewModel.getSheetStateCurrentOrders().getValue() == null) {
            bottomSheetBehaviorCurrentOrders.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        bottomSheetBehaviorCurrentOrders.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int state) {
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    // Hiding the sheet lets the view model turn off the selected marker.
                    mViewModel.disableMarker(getContext());
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * Puts a new CarInfoFragment in the sheet every time, with its layout chosen by getLayout at
     * that moment. The reload callback rebuilds it for the same car, and the centre callback moves
     * the camera with the sheet offset applied.
     */
    private void replaceCarSheetFragment(Car car) {
        FragmentManager fragmentManager = getChildFragmentManager();
        CarInfoFragment fragment = CarInfoFragment.newInstance();
        fragment.setLayout(getLayout());
        fragment.setCar(car);
        fragment.setReloadCallback(() -> replaceCarSheetFragment(car));
        fragment.setCenterMarkerCallback(location -> mViewModel.moveCamera(getTargetLatLng(location)));
        fragmentManager.beginTransaction().replace(R.id.car_info_sheet_fragment, fragment).commit();
    }

    // обработчик результата сканирования QR кода или успешного попадания в Инспекцию
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case INSPECTION_REQUEST_CODE:
                    mViewModel.setCanOpen(true);
                    break;
                case QR_REQUEST_CODE:
                    boolean found = false;
                    // Looks for the marker whose car gosnomer equals the scanned "num" extra and
                    // handles the first match as a marker click. Every tag here is cast to Car.
                    for (Marker m : mViewModel.markers) {
                        if (((Car) m.getTag()).gosnomer.equals(data.getStringExtra("num"))) {
                            found = true;
                            onMarkerClick(m);
                            break;
                        }
                    }
                    if (!found)
                        Toast.makeText(getContext(), "Самокат не найден", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always true, so any view restored from this bundle initializes the map.
        outState.putBoolean(ALLOW_KEY, true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mViewModel.onMapReady(googleMap);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnMapClickListener(this);

        // Cars are observed with the fragment lifecycle, while dots are observed with the view
        // lifecycle below.
        mViewModel.getCars().observe(this, cars -> {
            if (cars == null) return;
            mViewModel.addMarkers(cars, getContext());
        });

        mViewModel.getDotsResult().observe(getViewLifecycleOwner(), result -> {
            if (result == null) return;
            if (result.getSuccess() != null) {
                mViewModel.addDots(result.getSuccess(), getContext());
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Если кликнул на маркер, который уже в аренде, то игнорировать клик
        if (marker.getTag() instanceof Car) {
            Car clickedCar = (Car) marker.getTag();
            if (mViewModel.getCurUser().getValue() != null && mViewModel.getCurUser().getValue().orders != null) {
                for (Order order : mViewModel.getCurUser().getValue().orders) {
                    if (order.car.id == clickedCar.id) {
                        return false;
                    }
                }
            }
        }

        // In list mode marker clicks are swallowed without any effect.
        if (!mViewModel.getCanClickMarker()) {
            return true;
        }
        if (marker.getTag() instanceof Car) {
            // A free car expands the sheet, is passed to the view model, and is centred with the
            // sheet offset so it stays above the sheet.
            bottomSheetBehaviorCurrentOrders.setState(BottomSheetBehavior.STATE_EXPANDED);
            mViewModel.onMarkerClick(marker, getContext());
            mViewModel.moveCamera(getTargetLatLng(marker.getPosition()));
            return true;
        }
        // Markers without a Car tag, such as dots, just show their info window.
        marker.showInfoWindow();
        return false;
    }

    /**
     * Chooses the car-sheet layout. For example, an ACTIVE user with no shown car and no order
     * gets L with debit 0, but with debit 5 falls through to default and gets S. With a shown car,
     * only ACTIVE with debit 0 gets L, and a missing user always gets S.
     */
    private int getLayout() {
        int layout;
        User user = mViewModel.getCurUser().getValue();
        if (user == null) {
            return R.layout.fragment_car_sheet_s;
        }

        if (mViewModel.getCurrentShowCar().getValue() == null) {
            // NEW, ON_CHECK and BLOCKED users get M when they have a current order and S
            // otherwise.
            switch (user.status) {
                case NEW:
                case ON_CHECK:
                case BLOCKED:
                    if (mViewModel.getCurrentOrder().getValue() == null) {
                        layout = R.layout.fragment_car_sheet_s;
                        break;
                    }
                    layout = R.layout.fragment_car_sheet_m;
                    break;

                case ACTIVE:
                    if (mViewModel.getCurrentOrder().getValue() != null) {
                        layout = R.layout.fragment_car_sheet_m;
                        break;
                    }
                    // There is no break when debit is non-zero, so control falls into default and
                    // picks the S layout.
                    if (user.debit == 0) {
                        layout = R.layout.fragment_car_sheet_l;
                        break;
                    }
                default:
                    layout = R.layout.fragment_car_sheet_s;
                    break;
            }
        } else {
            switch (user.status) {
                case ACTIVE:
                    if (user.debit == 0) {
                        layout = R.layout.fragment_car_sheet_l;
                        break;
                    }
                default:
                    layout = R.layout.fragment_car_sheet_s;
                    break;
            }
        }


        return layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_qr:
                startActivityForResult(new Intent(getActivity(), ScannerActivity.class), QR_REQUEST_CODE);
                break;

            // Returns to list mode: the shown car is cleared and the user is refreshed so the user
            // observer fills the list again.
            case R.id.back_to_orders:
                bottomSheetBehaviorCurrentOrders.setState(BottomSheetBehavior.STATE_HIDDEN);
                bottomSheetBehaviorCurrentOrders.setHideable(false);
                mViewModel.getCurrentShowCar().setValue(null);
                mViewModel.updateUserInfo();
                backToOrders.setVisibility(View.GONE);
                recView.setVisibility(View.VISIBLE);
                needReplace = false;
                mViewModel.setObserverMode(false);
                break;

            case R.id.map_button_filters:
                startActivity(new Intent(getActivity(), FiltersActivity.class));
                break;

            case R.id.map_button_zoom_in:
                // Zooms in by one level around the current centre; zoom out below does the same
                // with minus one.
                CameraPosition currentCameraPosition = mViewModel.getMap().getCameraPosition();
                mViewModel.moveCamera(currentCameraPosition.target, currentCameraPosition.zoom + 1);
                break;

            case R.id.map_button_zoom_out:
                CameraPosition currentCameraPositionDec = mViewModel.getMap().getCameraPosition();
                mViewModel.moveCamera(currentCameraPositionDec.target, currentCameraPositionDec.zoom - 1);
                break;

            case R.id.map_button_location:
                mViewModel.toMyLocation();
                break;

            // The radar panel of the main screen; its button starts the radar and hides it.
            case R.id.map_button_navigate:
                // The radar panel is part of the activity's layout, not this fragment's.
                requireActivity().findViewById(R.id.radar_view).setVisibility(View.VISIBLE);
                break;

            case R.id.radar_btn:
                // Starts the service with the intent built by the view model, then hides the
                // panel.
                requireActivity().startService(mViewModel.getRadarIntent(requireContext()));
                requireActivity().findViewById(R.id.radar_view).setVisibility(View.GONE);
                break;

            case R.id.map_button_support:
                startActivity(new Intent(getActivity(), SupportActivityV2.class));
        }
    }

    /**
     * Shifts a point down by half the sheet height less 40sp. For example, a 600px sheet and 40sp
     * = 105px give (600-105)/2 = 247px, so centring the camera there places the marker 247px above
     * the screen centre.
     */
    private LatLng getTargetLatLng(LatLng clickedPoint) {
        int sheetOffsetPx = 0;
        // With no view or activity the offset stays 0, and the camera centres on the point itself.
        if (getView() != null && getActivity() != null) {
            sheetOffsetPx = (getView().findViewById(R.id.llCurrentOrders).getHeight() - spToPx(40, getActivity())) / 2;
        }

        Projection projection = mViewModel.getMap().getProjection();
        Point markerScreenPosition = projection.toScreenLocation(clickedPoint);
        // Screen y grows downward, so adding the offset moves the target below the marker.
        markerScreenPosition.y += sheetOffsetPx;
        return projection.fromScreenLocation(markerScreenPosition);
    }

    private int spToPx(final float sp, final Context context) {
        // The cast truncates the fraction, for example 105.0 becomes 105 and 104.9 becomes 104.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Map taps dismiss the sheet only when it is hideable, so in list mode the sheet stays
        // put.
        if (bottomSheetBehaviorCurrentOrders.isHideable())
            bottomSheetBehaviorCurrentOrders.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onCarItemClick(int position) {
        // The last position is the id -1 placeholder, and clicking it switches to observer mode
        // with clickable markers.
        if (position == carsAdapter.getOrders().size() - 1) {
            bottomSheetBehaviorCurrentOrders.setHideable(true);
            bottomSheetBehaviorCurrentOrders.setState(BottomSheetBehavior.STATE_HIDDEN);
            mViewModel.setCanClickMarker(true);
            backToOrders.setVisibility(View.VISIBLE);
            recView.setVisibility(View.INVISIBLE);
            mViewModel.setObserverMode(true);
            needReplace = true;
        } else if (mViewModel.getCurrentOrder().getValue() == null
                || carsAdapter.getOrders().get(position).id != mViewModel.getCurrentOrder().getValue().id) {
            mViewModel.getCurrentOrder().setValue(carsAdapter.getOrders().get(position));
            mViewModel.updateUserInfo();
        }
    }
}
