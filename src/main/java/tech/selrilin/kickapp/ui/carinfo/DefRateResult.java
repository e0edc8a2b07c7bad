/*
 * Holds either the Rate returned by the default-rate lookup or its Result.Error; only one
 * constructor runs, so the other field stays null.
 */
package tech.selrilin.kickapp.ui.carinfo;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.Rate;

public class DefRateResult {
    private Rate success;
    private Result.Error error;

    public DefRateResult(Result.Error error) {
        this.error = error;
    }

    public DefRateResult(Rate success) {
        this.success = success;
    }

    public Rate getSuccess() {
        return success;
    }

    public Result.Error getError() {
        return error;
    }

}
