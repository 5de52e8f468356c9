package app.event;

/**
 * <b>标签数据（StringTag）</b>
 */
public class StringTag {

    /**
     * The tag argument is discarded; instances hold no state at all.
     */
    public StringTag(String tag) {}
}
