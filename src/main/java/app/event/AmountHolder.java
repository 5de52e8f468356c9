package app.event;

public class AmountHolder {

    /**
     * Stored as given; zero or negative amounts are not rejected here.
     */
    public int amount;

    public AmountHolder(int amount){
        this.amount = amount;
    }

}
