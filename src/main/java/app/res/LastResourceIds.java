/*
 * Exposes one public, non-final static int with a fixed starting value.
 */
package app.res;

public abstract class LastResourceIds
{
    public static int a = 2131886081;

}
