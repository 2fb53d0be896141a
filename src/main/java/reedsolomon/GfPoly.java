/*
 * Polynomial over a Galois field, stored as an int array from the leading coefficient down to the
 * constant term, with leading zeros removed so that zero is exactly {0}. Element arithmetic is
 * delegated to GaloisField, and this class builds addition, scaling, multiplication, long division
 * and evaluation on top of it. Binary operations reject operands from different fields. The
 * encoder uses multiply, multiplyByMonomial and divide.
 */
package reedsolomon;

final class GfPoly {
   private final GaloisField field;
   /**
    * Highest degree first: index 0 holds the leading coefficient and the last index holds the
    * constant term.
    */
   private final int[] coefficients;

   /**
    * An empty array is rejected. For example, {0, 0, 3, 5} is stored as {3, 5}, which has degree
    * 1. When no stripping is needed, the caller's array itself is kept, so later writes to that
    * array change this polynomial.
    */
   GfPoly(GaloisField field, int[] coefficients) {
      if (coefficients.length == 0) {
         throw new IllegalArgumentException();
      } else {
         this.field = field;
         int coefficientsLength = coefficients.length;
         // Leading zero coefficients are stripped; an all-zero input becomes the zero polynomial
         if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero;
            for(firstNonZero = 1; firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0; ++firstNonZero) {
            }

            if (firstNonZero == coefficientsLength) {
               this.coefficients = new int[]{0};
            } else {
               this.coefficients = new int[coefficientsLength - firstNonZero];
               System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
         } else {
            this.coefficients = coefficients;
         }

      }
   }

   /**
    * A zero operand returns the other operand as is. Otherwise the arrays are aligned at the
    * constant term: with lengths 5 and 3, lengthDiff is 2, so the first two entries of the larger
    * array are copied and entries 2 to 4 are combined with entries 0 to 2 of the smaller one. The
    * constructor then strips any leading zeros left by cancellation.
    */
   GfPoly addOrSubtract(GfPoly other) {
      if (!this.field.equals(other.field)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (this.isZero()) {
         return other;
      } else if (other.isZero()) {
         return this;
      } else {
         int[] smaller = this.coefficients;
         int[] larger = other.coefficients;
         if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
         }

         int[] sumDiff = new int[larger.length];
         int lengthDiff = larger.length - smaller.length;
         System.arraycopy(larger, 0, sumDiff, 0, lengthDiff);

         for(int i = lengthDiff; i < larger.length; ++i) {
            sumDiff[i] = GaloisField.addOrSubtract(smaller[i - lengthDiff], larger[i]);
         }

         return new GfPoly(this.field, sumDiff);
      }
   }

   // Returns {quotient, remainder}
   GfPoly[] divide(GfPoly other) {
      // This is long division. Each pass scales the divisor by a monomial that matches the
      // remainder's leading term, adds that monomial to the quotient and folds the scaled divisor
      // into the remainder. The loop stops when the remainder is zero or of lower degree than the
      // divisor, so a lower-degree dividend yields {zero, this}.
      if (!this.field.equals(other.field)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (other.isZero()) {
         throw new IllegalArgumentException("Divide by 0");
      } else {
         GfPoly quotient = this.field.getZero();
         GfPoly remainder = this;
         int coefficient = other.getCoefficient(other.getDegree());
         GfPoly term;

         // The inverse of the divisor's leading coefficient is computed once and reused on every
         // pass.
         for(int inverseLeadingTerm = this.field.inverse(coefficient); remainder.getDegree() >= other.getDegree() && !remainder.isZero(); remainder = remainder.addOrSubtract(term)) {
            int degreeDifference = remainder.getDegree() - other.getDegree();
            coefficient = this.field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLeadingTerm);
            term = other.multiplyByMonomial(degreeDifference, coefficient);
            GfPoly iterationQuotient = this.field.buildMonomial(degreeDifference, coefficient);
            quotient = quotient.addOrSubtract(iterationQuotient);
         }

         return new GfPoly[]{quotient, remainder};
      }
   }

   /**
    * At point 0 the result is the constant term, and at point 1 it combines all coefficients. Any
    * other point uses Horner's rule from the leading coefficient down.
    */
   int evaluateAt(int point) {
      if (point == 0) {
         return this.getCoefficient(0);
      } else {
         int result = 0;
         int[] values;
         int size;
         if (point == 1) {
            values = this.coefficients;
            size = values.length;

            for(int i = 0; i < size; ++i) {
               int value = values[i];
               result = GaloisField.addOrSubtract(result, value);
            }

            return result;
         } else {
            result = this.coefficients[0];
            values = this.coefficients;
            size = values.length;

            // For {a, b, c} at p, the result goes a, then a·p combined with b, then that times p
            // combined with c.
            for(int i = 1; i < size; ++i) {
               int product = this.field.multiply(point, result);
               int value = values[i];
               result = GaloisField.addOrSubtract(product, value);
            }

            return result;
         }
      }
   }

   /**
    * Degree counts from the constant term, so degree 0 reads the last entry. A degree above
    * getDegree() or below zero falls outside the array and throws ArrayIndexOutOfBoundsException.
    */
   int getCoefficient(int degree) {
      return this.coefficients[this.coefficients.length - 1 - degree];
   }

   /**
    * Returns the internal array itself, not a copy.
    */
   int[] getCoefficients() {
      return this.coefficients;
   }

   int getDegree() {
      return this.coefficients.length - 1;
   }

   /**
    * Checking index 0 is enough because the constructor strips leading zeros, which leaves {0} as
    * the only array with a zero leading entry.
    */
   boolean isZero() {
      return this.coefficients[0] == 0;
   }

   /**
    * A scalar of 0 gives the field's zero polynomial, and a scalar of 1 returns this same
    * instance.
    */
   GfPoly scale(int scalar) {
      if (scalar == 0) {
         return this.field.getZero();
      } else if (scalar == 1) {
         return this;
      } else {
         int size = this.coefficients.length;
         int[] product = new int[size];

         for(int i = 0; i < size; ++i) {
            product[i] = this.field.multiply(this.coefficients[i], scalar);
         }

         return new GfPoly(this.field, product);
      }
   }

   /**
    * Convolution: entry i of one array and entry j of the other accumulate into index i + j.
    * Lengths 3 and 2 (degrees 2 and 1) give a product of length 4, which is degree 3. A zero
    * operand gives the field's zero.
    */
   GfPoly multiply(GfPoly other) {
      if (!this.field.equals(other.field)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (!this.isZero() && !other.isZero()) {
         int[] aCoefficients = this.coefficients;
         int aLength = aCoefficients.length;
         int[] bCoefficients = other.coefficients;
         int bLength = bCoefficients.length;
         int[] product = new int[aLength + bLength - 1];

         for(int i = 0; i < aLength; ++i) {
            int aCoefficient = aCoefficients[i];

            for(int j = 0; j < bLength; ++j) {
               int index = i + j;
               int current = product[index];
               int term = this.field.multiply(aCoefficient, bCoefficients[j]);
               int sum = GaloisField.addOrSubtract(current, term);
               product[index] = sum;
            }
         }

         return new GfPoly(this.field, product);
      } else {
         return this.field.getZero();
      }
   }

   /**
    * Multiplies by coefficient·x^degree. Writing the scaled values at the front of a longer
    * zero-filled array adds degree zeros at the low end, so {3, 5} with degree 2 becomes {3·c,
    * 5·c, 0, 0}.
    */
   GfPoly multiplyByMonomial(int degree, int coefficient) {
      if (degree < 0) {
         throw new IllegalArgumentException();
      } else if (coefficient == 0) {
         return this.field.getZero();
      } else {
         int[] values = this.coefficients;
         int size = values.length;
         int[] product = new int[degree + size];

         for(int i = 0; i < size; ++i) {
            product[i] = this.field.multiply(values[i], coefficient);
         }

         return new GfPoly(this.field, product);
      }
   }

   /**
    * Writes terms from the highest degree down and shows each nonzero coefficient as a power of a
    * through field.log. A coefficient of 1 on a non-constant term is left out, so the output looks
    * like "x^2 + a^3x".
    */
   @Override
   public String toString() {
      if (this.isZero()) {
         return "0";
      } else {
         StringBuilder builder = new StringBuilder(this.getDegree() * 8);

         for(int degree = this.getDegree(); degree >= 0; --degree) {
            int coefficient = this.getCoefficient(degree);
            if (coefficient != 0) {
               if (coefficient < 0) {
                  if (degree == this.getDegree()) {
                     builder.append("-");
                  } else {
                     builder.append(" - ");
                  }

                  coefficient = -coefficient;
               } else if (builder.length() > 0) {
                  builder.append(" + ");
               }

               if (degree == 0 || coefficient != 1) {
                  int alphaPower = this.field.log(coefficient);
                  if (alphaPower == 0) {
                     builder.append('1');
                  } else if (alphaPower == 1) {
                     builder.append('a');
                  } else {
                     builder.append("a^");
                     builder.append(alphaPower);
                  }
               }

               if (degree != 0) {
                  if (degree == 1) {
                     builder.append('x');
                  } else {
                     builder.append("x^");
                     builder.append(degree);
                  }
               }
            }
         }

         return builder.toString();
      }
   }
}
