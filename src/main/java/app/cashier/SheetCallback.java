package app.cashier;

/**
 * Told by the payment sheet's list when a payment option row is chosen, with its position.
 */
public interface SheetCallback {
    void onItemSelected(Object item, int index);
}
