/*
 * Wraps the outcome of a FAQ request as either an FAQResponse or a Result.Error, chosen by the
 * constructor. The getter for the unset side returns null.
 */
package tech.selrilin.kickapp.ui.profile;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.FAQResponse;

public class FAQResult {
    private FAQResponse success;
    private Result.Error error;

    public FAQResult(Result.Error error) {
        this.error = error;
    }

    public FAQResult(FAQResponse success) {
        this.success = success;
    }

    public FAQResponse getSuccess() {
        return success;
    }

    public Result.Error getError() {
        return error;
    }
}
