// Stand-in for Google Maps (needs Google Play services, absent on the host): see stubs/README.md.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker of the stand-in map: its state is drawn by the map's view, which {@link #owner} redraws. */
public final class Marker {
    private final Runnable owner;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final float anchorU;
    private final float anchorV;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean visible = true;
    private boolean removed;
    private boolean infoWindowShown;
    private float zIndex;

    public Marker(MarkerOptions options, Runnable owner) {
        this.owner = owner;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    /**
     * Not a Google Maps method: it gives the bitmap of the icon set, or null when none was set,
     * where Google Maps would show its default marker.
     */
    public Bitmap getIconBitmap() {
        return icon == null ? null : icon.bitmap;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        owner.run();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible && !removed;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.run();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        owner.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown && isVisible();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        owner.run();
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        owner.run();
    }
}
