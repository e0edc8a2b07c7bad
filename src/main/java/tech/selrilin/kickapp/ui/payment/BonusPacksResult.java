/*
 * Wraps the outcome of a bonus pack request as either the available packs response or an error.
 * Each constructor sets only its own field, so callers tell the cases apart by which getter
 * returns non-null.
 */
package tech.selrilin.kickapp.ui.payment;

import androidx.annotation.Nullable;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.BonusPacksResponse;

/**
 * Bonus packs result : success (available packs) or error.
 */
public class BonusPacksResult {
    @Nullable
    private BonusPacksResponse success;
    @Nullable
    private Result.Error error;

    public BonusPacksResult(@Nullable Result.Error error) {
        this.error = error;
    }

    public BonusPacksResult(@Nullable BonusPacksResponse success) {
        this.success = success;
    }

    @Nullable
    public BonusPacksResponse getSuccess() {
        return success;
    }

    @Nullable
    public Result.Error getError() {
        return error;
    }
}
