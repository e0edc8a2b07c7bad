/*
 * Carries the outcome of a user info request, either the response or a Result.Error, set by the
 * constructor used. The getter for the other side returns null.
 */
package tech.selrilin.kickapp.ui.profile;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.UserInfoResponse;

public class UserInfoResult {
    private UserInfoResponse success;
    private Result.Error error;

    public UserInfoResult(Result.Error error) {
        this.error = error;
    }

    public UserInfoResult(UserInfoResponse success) {
        this.success = success;
    }

    public UserInfoResponse getSuccess() {
        return success;
    }

    public Result.Error getError() {
        return error;
    }
}
