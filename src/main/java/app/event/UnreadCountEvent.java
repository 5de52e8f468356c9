/*
 * Event object holding one int count, set by the constructor and read through the public field.
 */
package app.event;

/**
 * 未读消息数（UnreadCountEvent）
 */
public class UnreadCountEvent {
    /**
     * Public and mutable; the constructor stores any count without validation.
     */
    public int count;

    public UnreadCountEvent(int count) {
        this.count = count;
    }

}
