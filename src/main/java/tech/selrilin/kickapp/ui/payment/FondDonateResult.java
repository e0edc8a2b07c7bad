/*
 * Carries the outcome of a donation as a Boolean success flag or an error; each constructor sets
 * only its own field.
 */
package tech.selrilin.kickapp.ui.payment;

import androidx.annotation.Nullable;

import tech.selrilin.kickapp.data.Result;

/**
 * Donation result : success flag or error.
 */
public class FondDonateResult {
    @Nullable
    private Boolean success;
    @Nullable
    private Result.Error error;

    public FondDonateResult(@Nullable Result.Error error) {
        this.error = error;
    }

    /**
     * Because the flag is a boxed Boolean, passing null leaves both getters returning null.
     */
    public FondDonateResult(@Nullable Boolean success) {
        this.success = success;
    }

    @Nullable
    public Boolean getSuccess() {
        return success;
    }

    @Nullable
    public Result.Error getError() {
        return error;
    }
}
