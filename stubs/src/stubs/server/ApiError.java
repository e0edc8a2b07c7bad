/*
 * Stand-in for the app's server (KickApp), for tests and the start command only: own code, not the
 * operator's server. An answer that is an error: HTTP status plus the body {"code","code_message"}.
 */
package stubs.server;

public class ApiError extends RuntimeException {
    /** Error code the app knows: not signed in (tech.selrilin.kickapp.model.ErrorCode). */
    public static final int NOT_AUTHED = 301;

    public final int httpStatus;
    public final int code;
    /** Seconds until a new SMS code may be asked for, sent with a too-early request; 0 otherwise. */
    public int timeForNewCode;

    public ApiError(int httpStatus, int code, String message) {
        super(message);
        this.httpStatus = httpStatus;
        this.code = code;
    }

    public static ApiError notAuthed() {
        return new ApiError(401, NOT_AUTHED, "Необходимо войти в аккаунт");
    }

    public static ApiError badRequest(String message) {
        return new ApiError(400, 400, message);
    }

    public static ApiError forbidden(String message) {
        return new ApiError(403, 403, message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(404, 404, message);
    }

    public static ApiError conflict(String message) {
        return new ApiError(409, 409, message);
    }

    public static ApiError tooEarly(int secondsLeft) {
        ApiError e = new ApiError(429, 429, "Новый код можно запросить через " + secondsLeft + " с");
        e.timeForNewCode = secondsLeft;
        return e;
    }

    public static ApiError paymentRequired(String message) {
        return new ApiError(402, 402, message);
    }
}
