package tech.selrilin.kickapp.data;

/**
 * Outcome of a repository request: either Success carrying the parsed data or Error carrying a
 * code and a message. The private constructor keeps these two the only subtypes.
 */
public class Result<T> {

    private Result() {
    }

    public static final class Success<T> extends Result<T> {
        /**
         * Holds whatever was passed, null included; nothing here checks it.
         */
        private T data;

        public Success(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    /**
     * Not generic, so one instance can be handed on as the result of any request. The code is
     * the server's code, or a negative value from ErrorCode for local failures.
     */
    public static final class Error extends Result {
        /**
         * Only the constructor sets this, and it takes an int, so getErrorCode() never returns
         * null.
         */
        private Integer errorCode;
        private String errorMessage;

        /**
         * One instance can be handed on unchanged as the answer to any request, whatever its data
         * type.
         */
        public Error(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public Integer getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
