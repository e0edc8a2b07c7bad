/*
 * Holds the outcome of a bank card request as either a card list response or an error, so one
 * LiveData value can carry both cases; each constructor sets only its own field and leaves the
 * other null.
 */
package tech.selrilin.kickapp.ui.payment;

import androidx.annotation.Nullable;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.BankCardsResponse;

/**
 * Bank cards result : success (card list) or error.
 */
public class BankCardsResult {
    @Nullable
    private BankCardsResponse success;
    @Nullable
    private Result.Error error;

    public BankCardsResult(@Nullable Result.Error error) {
        this.error = error;
    }

    public BankCardsResult(@Nullable BankCardsResponse success) {
        this.success = success;
    }

    @Nullable
    public BankCardsResponse getSuccess() {
        return success;
    }

    @Nullable
    public Result.Error getError() {
        return error;
    }
}
