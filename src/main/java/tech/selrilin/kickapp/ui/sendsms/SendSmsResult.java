package tech.selrilin.kickapp.ui.sendsms;

import androidx.annotation.Nullable;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.SendSmsResponse;

/**
 * Holds one reply to a code submission. Each constructor sets exactly one of success or error and
 * leaves the other null. A bare null argument does not compile, because both constructors match
 * it.
 */
public class SendSmsResult {

    @Nullable
    private SendSmsResponse success;
    @Nullable
    private Result.Error error;

    public SendSmsResult(@Nullable Result.Error error) {
        this.error = error;
    }

    public SendSmsResult(@Nullable SendSmsResponse success) {
        this.success = success;
    }

    @Nullable
    public SendSmsResponse getSuccess() {
        return success;
    }

    @Nullable
    public Result.Error getError() {
        return error;
    }
}
