/*
 * Holds one integer index set at construction, alongside two static int fields shared by all
 * instances.
 */
package app.event;

/**
 * 排行条目（RankedSlot）
 */
public class RankedSlot {
    public int index = -1;
    public static int baseId = 1;
    public static int count = 0;

    public RankedSlot(int id) {
        this.index = id;
    }

    public int getIndex() {
        return index;
    }
}
