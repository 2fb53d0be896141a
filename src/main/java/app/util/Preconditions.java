package app.util;

public abstract class Preconditions {

    public static Object requireNonNull(
            Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static Object requireNonNullWithMessage(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /**
     * This throws IllegalStateException, not IllegalArgumentException. The message is formatted
     * only when the check fails, so a bad format string surfaces only then.
     */
    public static void checkArgument(boolean expression, String message, Object... args) {

        if (!expression) {
            String errorMessage = String.format(message, args);
            throw new IllegalStateException(errorMessage);
        }

    }
}
