/*
 * Computes Reed-Solomon check symbols in place. The data part of the array is shifted up by
 * ecBytes degrees and divided by a generator polynomial of degree ecBytes, and the remainder
 * overwrites the last ecBytes entries. Generators are cached by degree, so an instance keeps state
 * across calls.
 */
package reedsolomon;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {
   private final GaloisField field;
   /**
    * The index equals the degree. Entry 0 is the constant polynomial 1, and each later entry is
    * the previous one times one more linear factor.
    */
   private final List cachedGenerators;

   public ReedSolomonEncoder(GaloisField field) {
      this.field = field;
      this.cachedGenerators = new ArrayList();
      this.cachedGenerators.add(new GfPoly(field, new int[]{1}));
   }

   /**
    * Grows the cache up to degree, multiplying at each step by {1, field.exp(d - 1 + generator
    * base)}. Starting from only entry 0, degree 2 uses the exponents base and base + 1.
    */
   private GfPoly buildGenerator(int degree) {
      List generators = this.cachedGenerators;
      if (degree >= generators.size()) {
         GfPoly lastGenerator = (GfPoly)generators.get(generators.size() - 1);

         for(int d = this.cachedGenerators.size(); d <= degree; ++d) {
            GaloisField currentField = this.field;
            int root = currentField.exp(d - 1 + currentField.getGeneratorBase());
            GfPoly factor = new GfPoly(this.field, new int[]{1, root});
            lastGenerator = lastGenerator.multiply(factor);
            this.cachedGenerators.add(lastGenerator);
         }
      }

      return (GfPoly)this.cachedGenerators.get(degree);
   }

   /**
    * For example, with length 10 and ecBytes 4, entries 0 to 5 are the data and entries 6 to 9 are
    * rewritten. Zero ecBytes or no room left for data throws.
    */
   public void encode(int[] toEncode, int ecBytes) {
      if (ecBytes == 0) {
         throw new IllegalArgumentException("No error correction bytes");
      } else {
         int dataBytes = toEncode.length - ecBytes;
         if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
         } else {
            GfPoly generator = this.buildGenerator(ecBytes);
            int[] infoCoefficients = new int[dataBytes];
            System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
            GfPoly info = (new GfPoly(this.field, infoCoefficients)).multiplyByMonomial(ecBytes, 1);
            // The remainder has a degree below ecBytes, so it has at most ecBytes coefficients.
            // Stripping leading zeros can make it shorter.
            int[] remainderCoefficients = info.divide(generator)[1].getCoefficients();
            // The remainder may be shorter than ecBytes; pad the front with zeros
            int numZeroCoefficients = ecBytes - remainderCoefficients.length;

            for(int i = 0; i < numZeroCoefficients; ++i) {
               toEncode[dataBytes + i] = 0;
            }

            System.arraycopy(remainderCoefficients, 0, toEncode, dataBytes + numZeroCoefficients, remainderCoefficients.length);
         }
      }
   }
}
