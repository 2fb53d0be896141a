/*
 * Holds one public, non-final static int that is assigned once when the class initializes.
 */
package app.res;

public abstract class ExtraResourceIds
{
    public static int a;

    static {
        ExtraResourceIds.a = 2131689472;
    }

    public ExtraResourceIds() {
        super();
    }
}
