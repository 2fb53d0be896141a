package app.event;

/**
 * The gift list of a product's gift-with-purchase section was expanded or folded; carries no data,
 * the screen lays its list out again.
 */
public class GiftListToggleEvent {
}
