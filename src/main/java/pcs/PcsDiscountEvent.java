package pcs;

/**
 * The PCS discount of the selected option: isTooltip is true when it applies (the price row
 * shows it), qty is the quantity it is given for.
 */
public class PcsDiscountEvent {
    public boolean isTooltip;
    public String qty;

    public PcsDiscountEvent(boolean isTooltip, String qty) {
        this.isTooltip = isTooltip;
        this.qty = qty;
    }
}
