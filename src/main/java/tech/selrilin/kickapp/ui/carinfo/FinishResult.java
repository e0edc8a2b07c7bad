/*
 * Holds either the Report from finishing a rent or the Result.Error from that request; only one
 * constructor runs, so the other stays null.
 */
package tech.selrilin.kickapp.ui.carinfo;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.Report;

public class FinishResult {
    private Report success;
    private Result.Error error;

    public FinishResult(Result.Error error) {
        this.error = error;
    }

    public FinishResult(Report success) {
        this.success = success;
    }

    public Report getSuccess() {
        return success;
    }

    public Result.Error getError() {
        return error;
    }

}
