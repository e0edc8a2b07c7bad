/*
 * Carries the outcome of a request for prime cities. Only the field matching the constructor used
 * is set, and the other getter returns null, which tells success from failure.
 */
package tech.selrilin.kickapp.ui.prime;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.PrimeCitiesResponse;

public class PrimeCitiesResult {
    private PrimeCitiesResponse success;
    private Result.Error error;

    public PrimeCitiesResult(Result.Error error) {
        this.error = error;
    }

    public PrimeCitiesResult(PrimeCitiesResponse success) {
        this.success = success;
    }

    public PrimeCitiesResponse getSuccess() {
        return success;
    }

    public Result.Error getError() {
        return error;
    }
}
