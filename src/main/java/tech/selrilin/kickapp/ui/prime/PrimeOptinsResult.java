/*
 * Carries the outcome of a request for prime options for a model. Only the field matching the
 * constructor used is set, and the other getter returns null, which tells success from failure.
 */
package tech.selrilin.kickapp.ui.prime;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.PrimeOptionsResponse;

public class PrimeOptinsResult {
    private PrimeOptionsResponse success;
    private Result.Error error;

    public PrimeOptinsResult(Result.Error error) {
        this.error = error;
    }

    public PrimeOptinsResult(PrimeOptionsResponse success) {
        this.success = success;
    }

    public PrimeOptionsResponse getSuccess() {
        return success;
    }

    public Result.Error getError() {
        return error;
    }
}
