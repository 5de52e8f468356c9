/*
 * Generic reply envelope whose data type is chosen by the caller. It has only getters, so nothing
 * in this class sets its fields.
 */
package net.xk.douya.bean;

/**
 * The backend's reply: {"status":1,"msg":"","data":...}. Status 1 is success; any other status
 * carries the message to show.
 */
public class ResultBase<T> {

    public static final int STATUS_SUCCESS = 1;

    private int status;
    private String msg;
    private T data;

    public ResultBase() {
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any status other than 1, including 0, counts as failure.
     */
    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }
}
