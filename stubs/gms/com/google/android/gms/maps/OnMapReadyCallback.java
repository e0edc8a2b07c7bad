// Stand-in for Google Maps (needs Google Play services, absent on the host): see stubs/README.md.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
