package app.event;

public class PositionHolder {

    /**
     * Public and mutable; the constructor accepts any int without a range check.
     */
    public int position;

    public PositionHolder(int position) {
        this.position = position;
    }

}
