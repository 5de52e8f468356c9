// Stands in for SMSSDK's EventHandler: told the outcome of an SMS request.
package cn.smssdk;

public class EventHandler {

    /** event 2 = code requested; result -1 = complete, 0 = error (data: the Throwable). */
    public void afterEvent(int event, int result, Object data) {
    }
}
