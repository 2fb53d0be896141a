/*
 * Drawable resource ids, held as public non-final int literals that any code can reassign. Because
 * they do not reference R, they keep these values even if the generated ids change.
 */
package app.payment;

public abstract class DrawableIds {
    public static int drawable_7f0800ee = 2131230958;
    public static int drawable_7f0800ef = 2131230959;
    public static int drawable_7f08012c = 2131231020;
    public static int drawable_7f08015e = 2131231070;
    public static int drawable_7f08015f = 2131231071;
    public static int drawable_7f0801e0 = 2131231200;
    public static int drawable_7f08025f = 2131231327;
    public static int drawable_7f080266 = 2131231334;
    public static int drawable_7f080307 = 2131231495;
    public static int drawable_7f0803e8 = 2131231720;
    public static int drawable_7f080476 = 2131231862;
    public static int drawable_7f080477 = 2131231863;
    public static int drawable_7f080481 = 2131231873;
    public static int drawable_7f080482 = 2131231874;
}
