package app.event;

/**
 * <b>手机已绑定（PhoneBindEvent）</b>
 */
public class PhoneBindEvent {

    /**
     * The phone argument is discarded; instances hold no state at all.
     */
    public PhoneBindEvent(String phone) {}
}
