/*
 * Holds the map screen's state and draws onto a GoogleMap: car markers, dot markers and finish and
 * drive zone polygons, while passing most data calls through to the injected repositories.
 * onMapReady must run first, because every drawing and camera method uses the map it stores.
 * addMarkers rebuilds all car markers at once. One selected marker is tracked in lastMarker, and
 * enableMarker and disableMarker swap it between the default and ready icons. loadDots and
 * getZones publish repository results as DotsResult and ZonesResult LiveData for observers.
 */
package tech.selrilin.kickapp.ui.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import tech.selrilin.kickapp.data.CarRepository;
import tech.selrilin.kickapp.data.DataManager;
import tech.selrilin.kickapp.data.FilterRepository;
import tech.selrilin.kickapp.data.ImageManager;
import tech.selrilin.kickapp.data.LocationManager;
import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.data.UserRepository;
import tech.selrilin.kickapp.model.Car;
import tech.selrilin.kickapp.model.Dot;
import tech.selrilin.kickapp.model.Filter;
import tech.selrilin.kickapp.model.Order;
import tech.selrilin.kickapp.model.Point;
import tech.selrilin.kickapp.model.User;
import tech.selrilin.kickapp.model.Zone;
import tech.selrilin.kickapp.model.response.DotsResponse;
import tech.selrilin.kickapp.model.response.GeoZonesResponse;

public class MapViewModel extends ViewModel {

    private static final String TAG = "MapViewModel";


    @Inject
    CarRepository carRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    FilterRepository filterRepository;
    @Inject
    LocationManager locationManager;
    @Inject
    ImageManager imageManager;
    @Inject
    DataManager dataManager;

    /**
     * Null until onMapReady stores it; addDots, addMarkers, the zone adders and both moveCamera
     * overloads dereference it, so none of them may run before that.
     */
    private GoogleMap mMap;

    // Moscow
    private static final LatLng MOSCOW_LATLNG = new LatLng(55.751498, 37.618767);
    /**
     * Used only when onMapReady finds no last location; DEFAULT_ZOOM applies when centring on the
     * user.
     */
    private static final float MOSCOW_ZOOM = 9.8f;
    private static final float DEFAULT_ZOOM = 14f;

    private MutableLiveData<ZonesResult> zonesResult = new MutableLiveData<>();

    private boolean canOpen = true;
    private boolean needReg = true;
    private boolean needDocs = true;

    /**
     * Car markers now on the map, each tagged with its Car; public, and also read by
     * getRadarIntent to collect the shown cars.
     */
    public List<Marker> markers = new ArrayList<>();
    private Marker lastMarker = null;
    /**
     * Maps a car id to that car's index in markers; cleared and refilled together with markers in
     * addMarkers, so an index holds only until the next rebuild.
     */
    private HashMap<Integer, Integer> carMarkerHashMap = new HashMap<>();
    /**
     * Dot markers tagged with their Dot, replaced as a whole by addDots.
     */
    private List<Marker> dotMarkers = new ArrayList<>();
    private MutableLiveData<Integer> sheetState = new MutableLiveData<>();
    private boolean canClickMarker = true;
    private MutableLiveData<DotsResult> dotsResult = new MutableLiveData<>();
    private List<Polygon> finishPolygons = new ArrayList<>();
    private List<Polygon> drivePolygons= new ArrayList<>();

    void setObserverMode(Boolean observerMode){
        carRepository.setObserverMode(observerMode);
    }

    Boolean getObserverMode() {
        return carRepository.getObserverMode();
    }

    MutableLiveData<ZonesResult> getZonesResult() {
        return zonesResult;
    }

    Filter getFilter(){
        return filterRepository.getFilter();
    }

    boolean getCanOpen() {
        return canOpen;
    }

    void setCanOpen(boolean canOpen) {
        this.canOpen = canOpen;
    }

    boolean getNeedReg(){
        return needReg;
    }

    void setNeedReg(boolean needReg){
        this.needReg=needReg;
    }

    boolean getNeedDocs(){
        return needDocs;
    }

    void setNeedDocs(boolean needDocs){
        this.needDocs=needDocs;
    }
    boolean getCanClickMarker() {
        return canClickMarker;
    }

    void setCanClickMarker(boolean canClickMarker) {
        this.canClickMarker = canClickMarker;
    }

    void updateCars(){
        carRepository.updateCars();
    }

    void updateUserInfo(){
        userRepository.updateUserInfo();
    }

    LiveData<ArrayList<Car>> getCars(){
        return filterRepository.getFilteredCars();
    }
    LiveData<Car> getCurrentOrderCar(){
        return carRepository.getCurrentOrderCar();
    }
    /**
     * Returns the repository's LiveData itself, so setting it (as onMarkerClick does) changes the
     * shared value.
     */
    MutableLiveData<Car> getCurrentShowCar(){
        return carRepository.currentShowCar;
    }

    void setCurrentOrderCar(Car car){
        carRepository.setCurrentOrderCar(car);
    }

    MutableLiveData<Integer> getSheetStateCurrentOrders(){
        return sheetState;
    }

    void setSheetStateCurrentOrders(Integer state){
        sheetState.setValue(state);
    }

    GoogleMap getMap(){
        return mMap;
    }

    public MutableLiveData<DotsResult> getDotsResult() {
        return dotsResult;
    }

    public void loadDots(){
        // Any result that is not Result.Success is cast to Result.Error, so the repository must
        // emit only those two kinds; the observer stays registered and handles every later
        // emission too.
        carRepository.getDots().observeForever(result -> {
            if (result instanceof Result.Success){
                DotsResponse data = ((Result.Success<DotsResponse>)result).getData();
                dotsResult.setValue(new DotsResult(data.dots));
            }
            else {
                dotsResult.setValue(new DotsResult(((Result.Error) result)));
            }
        });

    }

    void addDots(List<Dot> dots, Context context){
        // Old dot markers are removed from the map first, so repeated calls do not stack
        // duplicates.
        for (Marker marker: dotMarkers) {
            marker.remove();
        }
        dotMarkers.clear();

        for (Dot dot: dots) {
            // The icon depends on the dot's type; the anchor below centres the bitmap horizontally
            // and puts the point 90% down its height on the coordinate.
            Bitmap bitmap =  imageManager.getDotBitmapByType(context, dot.type);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            Marker marker = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(dot.lat, dot.lon))
                .icon(bitmapDescriptor)
                .title(dot.name)
                .snippet(dot.description)
                .anchor(0.5f, 0.9f));

            marker.setTag(dot);
            dotMarkers.add(marker);
        }

        // Applies the current filter, so freshly drawn dots start hidden when dots are disabled.
        checkDotsEnabled();
    }

    /**
     * Shows or hides every dot marker by the filter's dotsEnabled flag; markers are kept rather
     * than removed, so toggling needs no reload.
     */
    void checkDotsEnabled(){
        if (!getFilter().dotsEnabled){
            for (Marker marker: dotMarkers) {
                marker.setVisible(false);
            }
        }
        else {
            for (Marker marker: dotMarkers) {
                marker.setVisible(true);
            }
        }
    }

    void onMapReady(GoogleMap map){

        mMap = map;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        try{
            // Needs location permission; without it the SecurityException is ignored and the map
            // works without the location layer.
            mMap.setMyLocationEnabled(true);
        }
        catch (SecurityException e){
        }

        // Centres on the last known fix at DEFAULT_ZOOM when there is one, otherwise on the Moscow
        // constant at MOSCOW_ZOOM.
        if (!toMyLocation()){
            moveCamera(MOSCOW_LATLNG, MOSCOW_ZOOM);
        }

    }

    private Bitmap getMarkerBitmap(Context context,Boolean ampp) {
        return imageManager.getDefaultMarkerBitmap(context);
    }

    private Bitmap getReadyMarkerBitmap(Context context,Boolean ampp) {
        return imageManager.getDefaultMarkerReadyBitmap(context);
    }

    /**
     * Clears the old markers and the id index, then gives each car a marker tagged with the Car. A
     * car gets the ready icon and goes through enableMarker when the current user has an order on
     * it or it is the car being shown.
     */
    void addMarkers(List<Car> cars, Context context){

        for (Marker marker: markers) {
            marker.remove();
        }
        carMarkerHashMap.clear();
        markers.clear();

        for(Car car : cars){
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getMarkerBitmap(context, car.ampp));
            BitmapDescriptor readyBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getReadyMarkerBitmap(context, car.ampp));

            boolean ordered = false;
            // Skips the scan when there is no user, no orders list or an empty one; orders match
            // by car id.
            if (getCurUser().getValue() != null && getCurUser().getValue().orders != null && getCurUser().getValue().orders.size()>0){
                for (Order order: getCurUser().getValue().orders) {
                    if (order.car.id == car.id){
                        bitmapDescriptor = readyBitmapDescriptor;
                        ordered = true;
                        break;
                    }
                }
            }

            // The shown car also gets the ready icon, so a rebuild keeps the selection visible.
            if (carRepository.currentShowCar.getValue() != null && car.id == carRepository.currentShowCar.getValue().id){
                bitmapDescriptor = readyBitmapDescriptor;
                ordered = true;
            }

            Marker marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(car.lat, car.lon))
                    .icon(bitmapDescriptor)
                    .anchor(0.5f, 0.9f));

            marker.setTag(car);

            if (ordered){
                Log.d(TAG, "addMarkers: ");
                // For a shown car that is not ordered, enableMarker also makes this marker
                // lastMarker, resetting the previous selection.
                enableMarker(marker, context);
            }

            markers.add(marker);
            // Right after the add, the index is size minus one; the third car, for example, maps
            // to index 2.
            carMarkerHashMap.put(car.id, markers.size()-1);
        }
    }

    void onMarkerClick(Marker marker, Context context){
        // The tag is the Car set in addMarkers; dot markers carry a Dot, so this handles car
        // markers only.
        Car car = (Car)marker.getTag();
        carRepository.currentShowCar.setValue(car);
        enableMarker(marker, context);
    }

    /**
     * Gives marker the ready icon and z-index 1 so it draws above the others. If its car is not
     * among the user's orders, the previous selection is reset first and this marker becomes
     * lastMarker. An ordered car's marker is highlighted without touching lastMarker, so ordered
     * cars stay highlighted next to the selection. A null marker resets the previous selection and
     * sets lastMarker to null.
     */
    private void enableMarker(Marker marker, Context context){

        Boolean ordered = false;
        if (marker != null){
            Car selectedCar = (Car)marker.getTag();
            if (getCurUser().getValue() != null && getCurUser().getValue().orders != null){
                for (Order order: getCurUser().getValue().orders) {
                    if (order.car.id == selectedCar.id){
                        ordered = true;
                        break;
                    }
                }
            }
        }
        if (!ordered){
            disableMarker(context);
            lastMarker = marker;
        }

        if (marker != null){
            Car car = (Car)marker.getTag();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getReadyMarkerBitmap(context, car!=null?car.ampp:false));
            marker.setIcon(bitmapDescriptor);
            marker.setZIndex(1f);
        }
    }

    /**
     * Returns lastMarker to the default icon and z-index 0 but leaves the field set; any exception
     * during the update is swallowed, so the selection change still goes on.
     */
    void disableMarker(Context context){
        if (lastMarker != null){
            Car car = (Car)lastMarker.getTag();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getMarkerBitmap(context, car!=null?car.ampp:false));
            try{
                lastMarker.setIcon(bitmapDescriptor);
                lastMarker.setZIndex(0f);
            }
            catch (Exception e){

            }

        }
    }

    /**
     * Reads the location LiveData's current value without waiting; returns false and leaves the
     * camera alone when no fix has arrived yet.
     */
    boolean toMyLocation() {
        Location location = locationManager.getLastLocation().getValue();
        if (location != null){
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            moveCamera(latLng, DEFAULT_ZOOM);
            return true;
        }
        return false;
    }

    /**
     * The intent that starts RadarService: the cars the map holds and the last fix (without one,
     * the service keeps its default centre).
     */
    Intent getRadarIntent(Context context) {
        // Takes the Car tag of every car marker, so the service starts from exactly the cars drawn
        // now; it uses an ArrayList because the extra is read back as a Serializable.
        ArrayList<Car> cars = new ArrayList<>();
        for (Marker marker : markers) {
            cars.add((Car) marker.getTag());
        }
        Intent intent = new Intent(context, RadarService.class);
        intent.putExtra("currentCars", cars);
        Location location = locationManager.getLastLocation().getValue();
        // No radius extra is added, so RadarService uses its 1000 m default.
        if (location != null) {
            intent.putExtra("lat", location.getLatitude());
            intent.putExtra("lon", location.getLongitude());
        }
        return intent;
    }

    void moveCamera(LatLng latLng, float zoom){
        // Animates over 200 ms with no completion callback; the one-argument overload below keeps
        // the current zoom.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom),200, null);
    }

    void moveCamera(LatLng latLng){
        mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng),200, null);
    }

    MutableLiveData<User> getCurUser(){
        return userRepository.getCurUser();
    }

    MutableLiveData<Order> getCurrentOrder(){
        return userRepository.currentOrder;
    }

    CameraPosition getCameraPosition(){
        return dataManager.getCameraPosition();
    }

    void saveCameraPosition(CameraPosition cameraPosition){
        dataManager.saveCameraPosition(cameraPosition);
    }

    public void getZones(){
        // Same pattern as loadDots: a success wraps the whole GeoZonesResponse, and anything else
        // is cast to Result.Error.
        carRepository.getGeoZones().observeForever(result -> {
            if (result instanceof Result.Success){
                GeoZonesResponse data = ((Result.Success<GeoZonesResponse>)result).getData();
                zonesResult.setValue(new ZonesResult(data));
            }
            else {
                zonesResult.setValue(new ZonesResult(((Result.Error) result)));
            }
        });
    }

    void removeFinishPolygons(){
        for (Polygon polygon: finishPolygons) {
            polygon.remove();
        }
    }

    void removeDrivePolygons(){
        for (Polygon polygon: drivePolygons) {
            polygon.remove();
        }
    }

    /**
     * Removes the finish polygons drawn before, skips zones with no polygon and turns each
     * remaining zone into a polygon 5 px wide, with fill and stroke colours from getColor. All
     * options are built before any polygon is added.
     */
    synchronized void addFinishZones(GeoZonesResponse response){
        removeFinishPolygons();
        List<PolygonOptions> polygonOptionsList = new ArrayList<>();
        for (Zone zone: response.finishZones) {
            if (zone.polygon != null){
                PolygonOptions rectOptions = new PolygonOptions();
                for (Point point: zone.polygon) {
                    rectOptions.add(new LatLng(point.lat, point.lng));
                }
                rectOptions.fillColor(getColor(zone.fillOpacity, zone.fillColor));
                rectOptions.strokeColor(getColor(zone.strokeOpacity, zone.strokeColor));
                rectOptions.strokeWidth(5f);
                polygonOptionsList.add(rectOptions);
            }
        }
        for (PolygonOptions polygonOptions:polygonOptionsList) {
            Polygon polygon = mMap.addPolygon(polygonOptions);
            finishPolygons.add(polygon);
        }
    }

    /**
     * Built the same way as addFinishZones, but from driveZones, with the results tracked in
     * drivePolygons.
     */
    void addDriveZones(GeoZonesResponse response){
        removeDrivePolygons();
        List<PolygonOptions> polygonOptionsList = new ArrayList<>();
        for (Zone zone: response.driveZones) {
            if (zone.polygon != null){
                PolygonOptions rectOptions = new PolygonOptions();
                for (Point point: zone.polygon) {
                    rectOptions.add(new LatLng(point.lat, point.lng));
                }
                rectOptions.fillColor(getColor(zone.fillOpacity, zone.fillColor));
                rectOptions.strokeColor(getColor(zone.strokeOpacity, zone.strokeColor));
                rectOptions.strokeWidth(5f);
                polygonOptionsList.add(rectOptions);
            }
        }
        for (PolygonOptions polygonOptions:polygonOptionsList) {
            Polygon polygon = mMap.addPolygon(polygonOptions);
            drivePolygons.add(polygon);
        }
    }

    /**
     * Caps opacity at 1, rounds it to two decimals and scales it to a 0–255 alpha, then puts it as
     * two hex digits in front of the colour stripped of '#'. With opacity 0.5 and "#FF0000": 127.5
     * rounds to 128 = "80", giving "#80FF0000". With 0.05: 12.75 gives 13 = "D", padded to "0D".
     * color must be six hex digits for parseColor to accept the result.
     */
    private int getColor(double opacity, String color){
        if (opacity>1){
            opacity = 1;
        }
        opacity = (double) Math.round(opacity*100)/100;
        String hex = Integer.toHexString((int)Math.round(255 * opacity)).toUpperCase();
        if (hex.length()==1){
            hex = "0" + hex;
        }
        hex="#"+hex+color.replace("#", "");
        return Color.parseColor(hex);
    }

}
