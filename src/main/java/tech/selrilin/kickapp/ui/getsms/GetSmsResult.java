/*
 * Holds the outcome of one SMS request: each constructor sets exactly one of success or error and
 * leaves the other null, so readers check both for null.
 */
package tech.selrilin.kickapp.ui.getsms;

import androidx.annotation.Nullable;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.GetSmsResponse;

public class GetSmsResult {

    @Nullable
    private GetSmsResponse success;
    @Nullable
    private Result.Error error;

    public GetSmsResult(@Nullable GetSmsResponse success) {
        this.success = success;
    }

    public GetSmsResult(@Nullable Result.Error error) {
        this.error = error;
    }

    @Nullable
    public GetSmsResponse getSuccess() {
        return success;
    }

    @Nullable
    public Result.Error getError() {
        return error;
    }
}
