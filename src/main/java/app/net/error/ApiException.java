/*
 * Carries a request failure as an unchecked exception with an int code and a message. The several
 * getters for code and message all return the same two values.
 */
package app.net.error;

/**
 * A failed request: the backend's status and message, or one of ErrorTranslator's codes
 * (-1000 unknown, -1001 parse error, -1002 no network / timeout / no answer).
 */
public class ApiException extends RuntimeException {

    /**
     * Only this code is named. isNetError compares against it.
     */
    public static final int CODE_NET_ERROR = -1002;

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Same value as getCode. The message getters below likewise all return getMessage().
     */
    public int getErrorCode() {
        return code;
    }

    public String getMsg() {
        return getMessage();
    }

    public String getErrorMsg() {
        return getMessage();
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public String getDetailMessage() {
        return getMessage();
    }

    public String getDisplayMessage() {
        return getMessage();
    }

    /**
     * True only for -1002. The other codes, including backend statuses, give false.
     */
    public boolean isNetError() {
        return code == CODE_NET_ERROR;
    }
}
