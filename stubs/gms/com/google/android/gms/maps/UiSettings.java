// Stand-in for Google Maps (needs Google Play services, absent on the host): see stubs/README.md.
package com.google.android.gms.maps;

/** The stand-in map has no toolbar, rotation or location button: the settings are only kept. */
public final class UiSettings {
    boolean mapToolbarEnabled = true;
    boolean rotateGesturesEnabled = true;
    boolean myLocationButtonEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
