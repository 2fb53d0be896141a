package event;

/**
 * Asks the detail screen to reserve an alcohol product for pickup: product and option numbers,
 * the quantity as the cart holds it (a string), and whether to go on to the reservation page
 * (goRsv true) or only add it to the reservation cart.
 */
public class ReserveEbtqAlcoholEvent {
    public final String prdNo;
    public final String prdOptNo;
    public final String qty;
    public final boolean goRsv;

    public ReserveEbtqAlcoholEvent(String prdNo, String prdOptNo, String qty, boolean goRsv) {
        this.prdNo = prdNo;
        this.prdOptNo = prdOptNo;
        this.qty = qty;
        this.goRsv = goRsv;
    }
}
