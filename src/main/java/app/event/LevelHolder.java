package app.event;

/**
 * 等级承载器（LevelHolder）
 */
public class LevelHolder {
    /**
     * Public and mutable; the constructor stores any level without validation.
     */
    public int level;

    public LevelHolder(int level) {
        this.level = level;
    }

}
