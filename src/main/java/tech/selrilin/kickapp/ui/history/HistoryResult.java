/*
 * Outcome of one history load: each constructor fills one field and leaves the other null, and
 * HistoryFragment checks both.
 */
package tech.selrilin.kickapp.ui.history;

import androidx.annotation.Nullable;

import tech.selrilin.kickapp.data.Result;

/**
 * Same shape as GetSmsResult, but it carries the already converted HistoryView.
 */
public class HistoryResult {
    @Nullable
    private HistoryView success;
    @Nullable
    private Result.Error error;

    public HistoryResult(@Nullable HistoryView success) {
        this.success = success;
    }

    public HistoryResult(@Nullable Result.Error error) {
        this.error = error;
    }

    @Nullable
    public HistoryView getSuccess() {
        return success;
    }

    @Nullable
    public Result.Error getError() {
        return error;
    }
}
