/*
 * Holds the outcome of a geo zones request. Each constructor sets one of the two fields and leaves
 * the other null, so callers check which getter returns a non-null value.
 */
package tech.selrilin.kickapp.ui.map;

import androidx.annotation.Nullable;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.GeoZonesResponse;

public class ZonesResult {

    private GeoZonesResponse success;
    private Result.Error error;


    public ZonesResult(@Nullable Result.Error error) {
        this.error = error;
    }

    public ZonesResult(@Nullable GeoZonesResponse success) {
        this.success = success;
    }

    @Nullable
    public GeoZonesResponse getSuccess() {
        return success;
    }

    @Nullable
    public Result.Error getError() {
        return error;
    }

}
