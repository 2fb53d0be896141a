/*
 * Returns its argument unchanged, so it works as a pass-through function.
 */
package app.util;

public abstract class Identity {

    public static Object identity(Object object) {
        return object;
    }
}
