/*
 * Event object carrying one int amount, set by its constructor and read directly.
 */
package app.event;

public class FavChangeEvent {

    /**
     * Public and mutable; the constructor accepts any int without a range check.
     */
    public int amount;

    public FavChangeEvent(int amount) {
        this.amount = amount;
    }

}
