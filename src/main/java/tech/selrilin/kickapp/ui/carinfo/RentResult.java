/*
 * Outcome of a car action: a Boolean flag or a Result.Error, with the other field null; the flag
 * itself may be false.
 */
package tech.selrilin.kickapp.ui.carinfo;

import tech.selrilin.kickapp.data.Result;

public class RentResult {
    private Boolean success;
    private Result.Error error;

    public RentResult(Result.Error error) {
        this.error = error;
    }

    public RentResult(Boolean success) {
        this.success = success;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Result.Error getError() {
        return error;
    }

}
