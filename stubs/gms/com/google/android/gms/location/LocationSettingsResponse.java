// Stand-in for fused location (needs Google Play services, absent on the host): see stubs/README.md.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
}
