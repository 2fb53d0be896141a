/*
 * Three attribute resource ids, held as public non-final ints that any code may reassign.
 */
package app.payment;

public abstract class AttrIds {
    public static int themeColorAttr = 2130772012;
    public static int themeSizeAttr = 2130772013;
    public static int themeStyleAttr = 2130772049;
}
