// Stand-in for Google Maps (needs Google Play services, absent on the host): see stubs/README.md.
// A plain view on a light ground: zone polygons, then the visible markers by z-index, with the
// title of a marker whose info window is shown. A tap on a marker's icon goes to the marker click
// listener (when it does not consume it, the camera centres and the info window shows), any
// other tap to the map click listener. The fragment keeps one map for its life: the view it
// makes again after a detach shows the same map.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext());
        if (map == null) map = new GoogleMap(view);
        else map.view = view;
        view.map = map;
        for (OnMapReadyCallback callback : waiting) post(callback);
        waiting.clear();
        return view;
    }

    /** Answers on the main thread once the map's view exists, as the real map does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Google Maps throws IllegalStateException when this is called off the main thread; this
        // stub accepts any thread.
        if (map == null) waiting.add(callback);
        else post(callback);
    }

    private void post(OnMapReadyCallback callback) {
        GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready));
    }

    static final class MapView extends View {
        GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(232, 236, 228));
        }

        private List<Marker> byZIndex() {
            List<Marker> shown = new ArrayList<>();
            for (Marker marker : map.getMarkers()) {
                // Markers without an icon bitmap are skipped here, whereas Google Maps draws its
                // default marker for them.
                if (marker.isVisible() && marker.getIconBitmap() != null) shown.add(marker);
            }
            shown.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
            return shown;
        }

        private int[] iconBox(Projection projection, Marker marker) {
            Bitmap icon = marker.getIconBitmap();
            Point p = projection.toScreenLocation(marker.getPosition());
            int left = Math.round(p.x - icon.getWidth() * marker.getAnchorU());
            int top = Math.round(p.y - icon.getHeight() * marker.getAnchorV());
            return new int[]{left, top, left + icon.getWidth(), top + icon.getHeight()};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Projection projection = map.getProjection();
            for (Polygon polygon : map.getPolygons()) {
                Path path = new Path();
                for (LatLng latLng : polygon.getPoints()) {
                    Point p = projection.toScreenLocation(latLng);
                    if (path.isEmpty()) path.moveTo(p.x, p.y);
                    else path.lineTo(p.x, p.y);
                }
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(polygon.getFillColor());
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(polygon.getStrokeWidth());
                paint.setColor(polygon.getStrokeColor());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            for (Marker marker : byZIndex()) {
                int[] box = iconBox(projection, marker);
                canvas.drawBitmap(marker.getIconBitmap(), box[0], box[1], null);
                if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                    // Only the title is drawn, at the icon's top left; Google Maps' default info
                    // window also shows the snippet in a bubble.
                    canvas.drawText(marker.getTitle(), box[0], box[1] - paint.descent(), paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
            // Any other action, a move included, is ignored, so there is no drag panning or pinch
            // zoom as on Google Maps.
            if (event.getAction() != MotionEvent.ACTION_UP) return false;
            Projection projection = map.getProjection();
            List<Marker> shown = byZIndex();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Marker marker = shown.get(i);
                int[] box = iconBox(projection, marker);
                if (event.getX() >= box[0] && event.getX() < box[2] && event.getY() >= box[1] && event.getY() < box[3]) {
                    if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(marker)) {
                        map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), 0, null);
                        marker.showInfoWindow();
                    }
                    return true;
                }
            }
            if (map.mapClickListener != null) {
                map.mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
            }
            return true;
        }
    }
}
