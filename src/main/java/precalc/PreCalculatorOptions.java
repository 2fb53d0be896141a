package precalc;

/**
 * The option number and quantity chosen in the option box, for the price calculator; empty when none.
 */
public class PreCalculatorOptions {
    public String prdOptNo = "";
    public String qty = "";
}
