package reflect;

/**
 * Class lookups by name.
 */
public abstract class ReflectUtils {

    /** Whether a class of that name can be loaded. */
    public static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
