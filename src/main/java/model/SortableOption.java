package model;

/**
 * A payment option with the order the payment sheet's search sorts it by (its similarity to the
 * query, highest first).
 */
public class SortableOption {
    public double sortOrder;
    public CheckoutResponse.PaymentOption option;

    public SortableOption(double sortOrder, CheckoutResponse.PaymentOption option) {
        this.sortOrder = sortOrder;
        this.option = option;
    }
}
