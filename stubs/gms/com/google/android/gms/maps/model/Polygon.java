// Stand-in for Google Maps (needs Google Play services, absent on the host): see stubs/README.md.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon {
    private final Runnable owner;
    private final PolygonOptions options;
    private boolean removed;

    public Polygon(PolygonOptions options, Runnable owner) {
        this.options = options;
        this.owner = owner;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public float getStrokeWidth() {
        return options.strokeWidth;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        // Only sets the flag and runs the owner callback, whereas the Maps SDK also takes the
        // polygon off its map.
        removed = true;
        owner.run();
    }
}
