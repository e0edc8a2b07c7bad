/*
 * Wraps the outcome of an insurance items request as either the available items response or an
 * error. Each constructor sets only its own field and leaves the other null, so callers check
 * which getter returns non-null.
 */
package tech.selrilin.kickapp.ui.payment;

import androidx.annotation.Nullable;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.InsuranceItemsResponse;

/**
 * Insurance items result : success (available items) or error.
 */
public class InsuranceItemsResult {
    @Nullable
    private InsuranceItemsResponse success;
    @Nullable
    private Result.Error error;

    public InsuranceItemsResult(@Nullable Result.Error error) {
        this.error = error;
    }

    public InsuranceItemsResult(@Nullable InsuranceItemsResponse success) {
        this.success = success;
    }

    @Nullable
    public InsuranceItemsResponse getSuccess() {
        return success;
    }

    @Nullable
    public Result.Error getError() {
        return error;
    }
}
