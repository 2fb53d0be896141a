/*
 * Null and condition checks that return the checked reference, so a call can wrap a value inline.
 */
package app.util;

public abstract class Preconditions {

    public static Object requireNonNull(
            Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static Object requireNonNullWithMessage(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * The message is formatted only when the check fails, and a false expression throws
     * IllegalStateException rather than IllegalArgumentException.
     */
    public static void checkArgument(boolean expression, String message, Object... args) {

        if (!expression) {
            String errorMessage = String.format(message, args);
            throw new IllegalStateException(errorMessage);
        }

    }
}
