/*
 * Three static helpers that forward their arguments unchanged to b_2's a, b and d; this abstract
 * class inherits from b_2 through ComparisonsImpl and ComparisonsBase.
 */
package compare;

import java.util.Comparator;

import compare.b_2;

import kotlin.jvm.functions.Function1;

public abstract class Comparisons extends ComparisonsImpl {
    public static <T extends Comparable<?>> int compareValues(T t, T t2) {
        return b_2.a(t, t2);
    }

    public static <T> int compareByFunctions(T t, T t2, Function1... function1Arr) {
        return b_2.b(t, t2, function1Arr);
    }

    public static <T extends Comparable<? super T>> Comparator<T> naturalOrderComparator() {
        return b_2.d();
    }
}
