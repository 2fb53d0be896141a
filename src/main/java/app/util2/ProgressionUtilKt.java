/*
 * Computes the last element actually reached by an arithmetic progression from a start value
 * toward end with a non-zero step, in int and long forms, working with residues so end minus start
 * is never computed directly.
 */
package app.util2;

public abstract class ProgressionUtilKt {
    private static final int modDistance(int $this$mod, int other, int modulus) {
        // Both operands are reduced to [0, modulus) first, so their difference stays within
        // (-modulus, modulus) and cannot overflow.
        return positiveMod(positiveMod($this$mod, modulus) - positiveMod(other, modulus), modulus);
    }

    private static final long modDistanceLong(long $this$mod, long other, long modulus) {
        return positiveModLong(positiveModLong($this$mod, modulus) - positiveModLong(other, modulus), modulus);
    }

    public static final int progressionLastInt(int $this$progressionLastElement, int end, int step) {
        if (step > 0) {
            // E.g. start 0, end 10, step 3: distance is (10 mod 3 - 0) mod 3 = 1, giving 9; start
            // 1 gives distance 0 and end 10 itself.
            return $this$progressionLastElement < end ? end - modDistance(end, $this$progressionLastElement, step) : end;
        } else if (step < 0) {
            // E.g. start 10, end 0, step -3: distance is (10 mod 3 - 0) mod 3 = 1, giving 0 + 1 =
            // 1.
            return $this$progressionLastElement > end ? end + modDistance($this$progressionLastElement, end, -step) : end;
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    public static final long progressionLastLong(long $this$progressionLastElement, long end, long step) {
        if (step > 0L) {
            return $this$progressionLastElement < end ? end - modDistanceLong(end, $this$progressionLastElement, step) : end;
        } else if (step < 0L) {
            return $this$progressionLastElement > end ? end + modDistanceLong($this$progressionLastElement, end, -step) : end;
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    private static final int positiveMod(int $this$positiveMod, int other) {
        $this$positiveMod %= other;
        // Java's % keeps the dividend's sign, so -7 % 3 is -1, shifted here to 2.
        return $this$positiveMod >= 0 ? $this$positiveMod : $this$positiveMod + other;
    }

    private static final long positiveModLong(long $this$positiveMod, long other) {
        $this$positiveMod %= other;
        return $this$positiveMod >= 0L ? $this$positiveMod : $this$positiveMod + other;
    }
}
