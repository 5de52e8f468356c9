/*
 * Event object carrying an int type code and a text string, both set by the constructor and
 * exposed as public fields.
 */
package app.event;

/**
 * 微信授权结果（WechatAuthEvent）
 */
public class WechatAuthEvent {
    /**
     * The -1 default is always replaced, since the only constructor assigns type.
     */
    public int type = -1;
    public String text;

    public WechatAuthEvent(int type,String text) {
        this.type = type;
        this.text = text;
    }

}
