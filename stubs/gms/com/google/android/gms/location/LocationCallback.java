// Stand-in for fused location (needs Google Play services, absent on the host): see stubs/README.md.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
