/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server. Distances and zone tests on the map.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Geo {
    private Geo() {
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Whether the point lies inside the polygon [{lat,lng},…] (ray casting). */
    static boolean contains(JsonArray polygon, double lat, double lon) {
        boolean inside = false;
        int n = polygon.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            JsonObject a = polygon.get(i).getAsJsonObject();
            JsonObject b = polygon.get(j).getAsJsonObject();
            double ay = a.get("lat").getAsDouble(), ax = a.get("lng").getAsDouble();
            double by = b.get("lat").getAsDouble(), bx = b.get("lng").getAsDouble();
            if ((ay > lat) != (by > lat) && lon < (bx - ax) * (lat - ay) / (by - ay) + ax) {
                inside = !inside;
            }
        }
        return inside;
    }
}
