/*
 * Int error-code constants: INCORRECT_DATA and CONNECTION_ERROR are negative, and USER_NOT_AUTHED
 * is 301.
 */
package tech.selrilin.kickapp.model;

public class ErrorCode {

    public static final int INCORRECT_DATA = -2;
    public static final int CONNECTION_ERROR = -1;
    public static final int USER_NOT_AUTHED = 301;
}
