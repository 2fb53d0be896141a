/*
 * Holds one instance in the static field a; the private constructor stops other code from creating
 * further instances.
 */
package j.e0;

import org.jetbrains.annotations.NotNull;

public final class e0 {
    @NotNull
    public static final e0 a = new e0();

    private e0() {}
}
