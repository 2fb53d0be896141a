package appevent;

/**
 * Asks the detail screen to load its product again.
 */
public class ReloadProductEvent {
}
