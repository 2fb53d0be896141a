/*
 * Four layout resource ids, held as public non-final literal ints that any code can reassign.
 */
package app.payment;

public abstract class LayoutIds {
    public static int layout_7f0d002d = 2131558445;
    public static int layout_7f0d00a6 = 2131558566;
    public static int layout_7f0d00a7 = 2131558567;
    public static int layout_7f0d00a8 = 2131558568;
}
