/*
 * Event object carrying one int amount, set by its constructor and read directly.
 */
package app.event;

public class FocusChangeEvent {

    /**
     * Stored as given; zero or negative amounts are not rejected here.
     */
    public int amount;

    public FocusChangeEvent(int amount){
        this.amount = amount;
    }

}
