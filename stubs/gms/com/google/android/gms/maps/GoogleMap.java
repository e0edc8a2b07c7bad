// Stand-in for Google Maps (needs Google Play services, absent on the host): see stubs/README.md.
// It keeps the markers, polygons, camera and listeners that the app sets and draws them plainly
// in the view of SupportMapFragment; a tap on a marker or on the map reaches the listeners.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    /** The view that draws this map now: the fragment's latest. */
    View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * This stub only stores the flag. Google Maps throws SecurityException here without location
     * permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, () -> view.invalidate());
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** The markers on the map now, in the order they were added. */
    public List<Marker> getMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (!marker.isRemoved()) shown.add(marker);
        }
        return shown;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, () -> view.invalidate());
        polygons.add(polygon);
        view.invalidate();
        return polygon;
    }

    /** The polygons on the map now, in the order they were added. */
    public List<Polygon> getPolygons() {
        List<Polygon> shown = new ArrayList<>();
        for (Polygon polygon : polygons) {
            if (!polygon.isRemoved()) shown.add(polygon);
        }
        return shown;
    }

    /** Moves at once; the callback hears that the move is over. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // The duration is ignored, and onFinish runs before this returns. Google Maps calls it
        // when the animation ends.
        camera = new CameraPosition(update.target, update.zoom != null ? update.zoom : camera.zoom);
        view.invalidate();
        if (callback != null) callback.onFinish();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getResources().getDisplayMetrics().density,
                view.getWidth(), view.getHeight());
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }
}
