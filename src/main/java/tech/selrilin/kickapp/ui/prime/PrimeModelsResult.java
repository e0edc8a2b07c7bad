/*
 * Carries the outcome of a request for prime models. Only the field matching the constructor used
 * is set, and the other getter returns null, which tells success from failure.
 */
package tech.selrilin.kickapp.ui.prime;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.PrimeModelsResponse;

public class PrimeModelsResult {
    private PrimeModelsResponse success;
    private Result.Error error;

    public PrimeModelsResult(Result.Error error) {
        this.error = error;
    }

    public PrimeModelsResult(PrimeModelsResponse success) {
        this.success = success;
    }

    public PrimeModelsResponse getSuccess() {
        return success;
    }

    public Result.Error getError() {
        return error;
    }
}
