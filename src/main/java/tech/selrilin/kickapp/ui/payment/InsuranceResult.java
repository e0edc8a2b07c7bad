/*
 * Holds the outcome of an insurance request as either the insurance state response or an error.
 * Each constructor sets only its own field, so the unused one stays null.
 */
package tech.selrilin.kickapp.ui.payment;

import androidx.annotation.Nullable;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.InsuranceResponse;

/**
 * Insurance result : success (insurance state) or error.
 */
public class InsuranceResult {
    @Nullable
    private InsuranceResponse success;
    @Nullable
    private Result.Error error;

    public InsuranceResult(@Nullable Result.Error error) {
        this.error = error;
    }

    public InsuranceResult(@Nullable InsuranceResponse success) {
        this.success = success;
    }

    @Nullable
    public InsuranceResponse getSuccess() {
        return success;
    }

    @Nullable
    public Result.Error getError() {
        return error;
    }
}
