/*
 * Polynomial over a ModulusGF field, with coefficients stored from the highest degree down to the
 * constant term. The constructor trims leading zeros, so the first coefficient is non-zero except
 * in the single-element constant {0}; isZero, getDegree and getCoefficient depend on that. Each
 * arithmetic method first checks that both operands share one field, then works coefficient by
 * coefficient through the field's add, subtract and multiply. The result is a new instance, or the
 * operand itself when a shortcut applies. ReedSolomonDecoder combines these operations for
 * syndrome evaluation, Euclidean division and Forney's formula.
 */
package reedsolomon;

public final class GenericGFPoly {
    public final ModulusGF galoisField;
    // 系数从最高次项到常数项依次存放.
    public final int[] coefficients;

    /**
     * Adds term by term after lining up the constant ends: the longer array's extra high-order
     * entries are copied unchanged, and the rest are summed with galoisField.add. Example: [a,b,c]
     * plus [d,e] gives [a, b+d, c+e]. A zero operand returns the other polynomial itself, so the
     * result can share that operand's array.
     */
    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!galoisField.equals(other.galoisField)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero()) { return other; }
        if (other.isZero()) { return this; }

        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;
        // After this swap, smallerCoefficients holds the longer array, or the other operand's
        // array when both have equal length, and largerCoefficients holds the shorter one.
        if (smallerCoefficients.length <= largerCoefficients.length) {
            final int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[smallerCoefficients.length];
        int lengthDiff = smallerCoefficients.length - largerCoefficients.length;
        System.arraycopy(smallerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < smallerCoefficients.length; i++) {
            sumDiff[i] = galoisField.add(largerCoefficients[i - lengthDiff], smallerCoefficients[i]);
        }
        // The constructor trims leading zeros, so a result whose leading terms cancel comes out
        // with a lower degree.
        return new GenericGFPoly(galoisField, sumDiff);
    }

    public int getDegree() { return coefficients.length - 1; }

    /**
     * A zero first entry can survive only in the one-element array {0}, because the constructor
     * strips leading zeros from anything longer.
     */
    public boolean isZero() { return coefficients[0] == 0; }

    public GenericGFPoly multiplyScalar(int scalar) {
        if (scalar == 0) { return galoisField.getZero(); }
        if (scalar == 1) { return this; }

        int c;
        int size = coefficients.length;
        int[] product = new int[size];
        for (c = 0; c < size; c++) {
            product[c] = galoisField.multiply(coefficients[c], scalar);
        }
        return new GenericGFPoly(galoisField, product);
    }

    public GenericGFPoly negate() {
        int size = coefficients.length;
        int[] negativeProduct = new int[size];
        for (int i = 0; i < size; i++) {
            negativeProduct[i] = galoisField.subtract(0, coefficients[i]);
        }
        return new GenericGFPoly(galoisField, negativeProduct);
    }

    /**
     * Horner's rule starting from the leading coefficient, with r = r·x + next coefficient at each
     * step; [2,3,5] evaluates as (2·x + 3)·x + 5. The x = 0 case returns the constant term
     * directly, and the x = 1 case just sums every coefficient, so both skip the multiplications.
     */
    public int evaluateAt(int x) {
        if (x == 0) {
            // Just return the x ^ 0 coefficient
            return getCoefficient(0);
        }
        int size = coefficients.length;
        if (x == 1) {
            int r = 0;
            for (final int coefficient : coefficients) {
                r = galoisField.add(r, coefficient);
            }
            return r;
        }
        int r = coefficients[0];
        for (int i = 1; i < size; i++) {
            r = galoisField.add(galoisField.multiply(x, r), coefficients[i]);
        }
        return r;
    }

    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        // A negative degree would make the product array shorter than the coefficient array, so it
        // is rejected.
        if (degree < 0) { throw new IllegalArgumentException(); }
        if (coefficient == 0) { return galoisField.getZero(); }
        int size = coefficients.length;
        // Multiplying by c·x^degree scales every term and appends degree trailing zeros; for
        // example, [a,b] with degree 2 becomes [a·c, b·c, 0, 0].
        int[] zProduct = new int[size + degree];
        for (int i = 0; i < size; i++) {
            zProduct[i] = galoisField.multiply(coefficients[i], coefficient);
        }
        return new GenericGFPoly(galoisField, zProduct);
    }

    /**
     * Degrees count from the constant end, so degree 0 reads the last entry and getDegree() reads
     * the first; a degree outside 0..getDegree() indexes outside the array and throws.
     */
    public int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public GenericGFPoly subtract(GenericGFPoly other) {
        if (!galoisField.equals(other.galoisField)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // Subtraction is done as adding the negation, and subtracting zero returns this unchanged.
        if (other.isZero()) { return this; }
        return addOrSubtract(other.negate());
    }

    public GenericGFPoly multiply(GenericGFPoly other) {
        if (!galoisField.equals(other.galoisField)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero() || other.isZero()) { return galoisField.getZero(); }
        int[] aCoefficients = coefficients;
        int ac = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bc = bCoefficients.length;
        // Schoolbook product: the term at index i times the term at index j is accumulated at
        // index i+j. Lengths ac and bc therefore need ac+bc-1 slots; for example, [p,q]·[r,s]
        // fills index 0 once, index 1 twice and index 2 once.
        int[] product = new int[ac + bc - 1];
        for (int aIndex = 0; aIndex < ac; aIndex++) {
            final int aCoeff = aCoefficients[aIndex];
            for (int bIndex = 0; bIndex < bc; bIndex++) {
                int pIndex = aIndex + bIndex;
                product[pIndex] = galoisField.add(product[pIndex], galoisField.multiply(aCoeff, bCoefficients[bIndex]));
            }
        }
        return new GenericGFPoly(galoisField, product);
    }

    @Override
    public String toString() {
        // Prints from the highest degree down and skips zero terms. A coefficient of 1 is omitted
        // except on the constant term, and a negative coefficient is printed as " - " followed by
        // its absolute value.
        StringBuilder result = new StringBuilder(8 * getDegree());
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) { result.append(" + "); }
                }
                if (degree == 0 || coefficient != 1) {
                    result.append(coefficient);
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
    /**
     * An empty array is rejected. If there is more than one entry and the first is zero, the array
     * is copied from the first non-zero entry, so [0,0,3,4] becomes [3,4] and an all-zero array
     * becomes {0}. Otherwise the caller's array is kept as is, without copying.
     */
    public GenericGFPoly(ModulusGF galoisField, int[] coefficients) {
        if (coefficients.length == 0) { throw new IllegalArgumentException(); }
        this.galoisField = galoisField;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {

            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;

            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) { firstNonZero++; }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[] { 0 };
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else { this.coefficients = coefficients; }
    }
}
