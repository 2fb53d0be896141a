/*
 * Static null checks that throw IllegalStateException or NullPointerException with fixed or
 * caller-given messages.
 */
package inject;

public abstract class Preconditions {
    public static void checkBuilderRequirement(Object obj, Class cls) {
        if (obj != null) {
            return;
        }
        // For example, a null obj with class a.b.Foo gives the message a.b.Foo must be set.
        throw new IllegalStateException(cls.getCanonicalName() + " must be set");
    }

    public static <T> T checkNotNullInstance(T t) {
        // Calling getClass on null throws NullPointerException with no message, which makes this a
        // bare null check.
        t.getClass();
        return t;
    }

    public static <T> T checkNotNull(T t, String str) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(str);
    }

    public static <T> T checkNotNullFromProvides(T t) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
