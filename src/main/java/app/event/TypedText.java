package app.event;

/**
 * 类型化文本（TypedText）
 */
public class TypedText {
    /**
     * The -1 default is always replaced, since the only constructor assigns type.
     */
    public int type = -1;
    public String text;

    public TypedText(int type,String text) {
        this.type = type;
        this.text = text;
    }

}
