package precalc;

/**
 * Asks the detail screen to open the price calculator.
 */
public class PreCalculatorEvent {
}
