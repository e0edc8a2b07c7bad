/*
 * Holds the outcome of starting a prime rent: the raw OkHttp response body on success, or an
 * error. It is set by whichever constructor is used, and the other getter returns null.
 */
package tech.selrilin.kickapp.ui.prime;

import okhttp3.ResponseBody;

import tech.selrilin.kickapp.data.Result;

public class PrimeOrderResult {
    private ResponseBody success;
    private Result.Error error;

    public PrimeOrderResult(Result.Error error) {
        this.error = error;
    }

    public PrimeOrderResult(ResponseBody success) {
        this.success = success;
    }

    public ResponseBody getSuccess() {
        return success;
    }

    public Result.Error getError() {
        return error;
    }
}
