/*
 * Corrects errors in place in a codeword over the PDF417 field. decode evaluates the received
 * polynomial at exp(1)..exp(twoS) to get the syndromes, and returns 0 when every syndrome is zero.
 * Otherwise runEuclideanAlgorithm turns x^twoS and the syndrome polynomial into an error locator
 * and an error evaluator. findErrorLocations then finds the locator's roots by trying field
 * elements, findErrorMagnitudes applies Forney's formula, and decode subtracts each magnitude at
 * its position. An inconsistent result at any stage raises ChecksumException.
 */
package reedsolomon;

import com.google.zxing.ChecksumException;

public final class ReedSolomonDecoder {
    public final ModulusGF galoisField;
    public ReedSolomonDecoder() {
        galoisField = ModulusGF.PDF417_GF;
    }

    /**
     * 方法参数解释:
     * received - 输入数组, 输入的原始数据 + 纠错码. 输出数组, 返回纠错后的原始数据 + 纠错码.
     * twoS     - 消息的纠错码个数
     * erasures - 消息中需要纠错的数据的下标
     * @return 返回纠错的数据个数(返回纠正的原始数据+纠错码的个数).
     */
    public int decode(int[] received, int twoS, int[] erasures) throws ChecksumException {
        // 接收数据构成的多项式.
        final GenericGFPoly poly = new GenericGFPoly(galoisField, received);
        // 构建阶数为纠错码个数减1的伴随式.
        int[] syndromeCoefficients = new int[twoS];
        // 初始化非0标志.
        boolean dataMatrix = false;
        // 计算伴随式.
        for (int i = twoS; i > 0; i--) {
            // With i running down from twoS, index 0 holds the value at exp(twoS); for twoS = 4,
            // indexes 0..3 hold the evaluations at exp(4), exp(3), exp(2) and exp(1). This matches
            // the highest-degree-first coefficient layout.
            final int evaluationV = poly.evaluateAt(galoisField.exp(i));
            syndromeCoefficients[twoS - i] = evaluationV;
            if (evaluationV != 0) { dataMatrix = true; }
        }
        // 伴随式全为0, 没有误码.
        if (!dataMatrix) { return 0; }

        // 由擦除位置构建的多项式, 之后未被使用.
        GenericGFPoly errorLocatorPoly = galoisField.getOne();
        if (erasures != null) {
            for (int erasure : erasures) {
                int b = galoisField.exp(received.length - 1 - erasure);
                errorLocatorPoly = errorLocatorPoly.multiply(new GenericGFPoly(galoisField, new int[]{ galoisField.subtract(0, b), 1 }));
            }
        }
        // 伴随式多项式.
        GenericGFPoly syndrome = new GenericGFPoly(galoisField, syndromeCoefficients);
        // 扩展欧几里得算法求错误位置多项式和错误值多项式.
        GenericGFPoly[] sigmaOmega = runEuclideanAlgorithm(galoisField.buildMonomial(twoS, 1), syndrome, twoS);
        // Index 0 holds the normalised locator (sigma) and index 1 the evaluator (omega); both are
        // scaled so that sigma's constant term is 1.
        GenericGFPoly errorLocator = sigmaOmega[0];
        GenericGFPoly errorEvaluator = sigmaOmega[1];
        // Chien 搜索求错误位置.
        int[] errorLocations = findErrorLocations(errorLocator);
        // 计算错误幅度
        int[] errorMagnitudes = findErrorMagnitudes(errorEvaluator, errorLocator, errorLocations);
        // 纠正接收数据.
        for (int i = 0; i < errorLocations.length; i++) {
            // Each location is a field element exp(k), and log recovers k, the power of x at which
            // the error sits. Index 0 holds the highest power, so position = length - 1 - k; for
            // length 10 and k = 2 that is index 7. A k past the array's end gives a negative
            // position and is rejected.
            int position = received.length - 1 - galoisField.log(errorLocations[i]);
            if (position < 0) {
                throw ChecksumException.getChecksumInstance();
            }
            // Subtracting the magnitude removes the error value, restoring the codeword symbol in
            // place.
            received[position] = galoisField.subtract(received[position], errorMagnitudes[i]);
        }
        // 返回纠错的数据个数(返回纠正的原始数据+纠错码的个数).
        return errorLocations.length;
    }

    /**
     * Every field element from 1 up to getSize() - 1 is tried as a root. Finding fewer roots than the
     * locator's degree throws.
     */
    public final int[] findErrorLocations(GenericGFPoly errorLocator) throws ChecksumException {
        int numErrors = errorLocator.getDegree();
        int[] result = new int[numErrors];
        int e = 0;
        // Stops as soon as degree-many roots are found. Each root's inverse is recorded, because
        // the locator's roots are the inverses of the error locations.
        for (int i = 1; i < galoisField.getSize(); i++) {
            if (e >= numErrors) { break; }
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = galoisField.inverse(i);
                e++;
            }
        }
        if (e != numErrors) { throw ChecksumException.getChecksumInstance(); }
        return result;
    }

    // Forney 公式计算错误幅度.
    public final int[] findErrorMagnitudes(GenericGFPoly errorEvaluator, GenericGFPoly errorLocator, int[] errorLocations) {
        int errorLocatorDegree = errorLocator.getDegree();
        // A locator of degree 0 means there are no errors, so an empty array is returned.
        if (errorLocatorDegree < 1) { return new int[0]; }

        // Formal derivative: the degree-i term c_i becomes i·c_i at degree i-1, where multiply
        // takes the integer i as a field element. With highest-first storage, degree i-1 lands at
        // index degree - i.
        int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
        for (int i = 1; i <= errorLocatorDegree; i++) {
            formalDerivativeCoefficients[errorLocatorDegree - i] = galoisField.multiply(i, errorLocator.getCoefficient(i));
        }

        GenericGFPoly formalDerivative = new GenericGFPoly(galoisField, formalDerivativeCoefficients);
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            // Forney's formula: magnitude = -omega(X⁻¹) / sigma'(X⁻¹), computed as the numerator
            // times the field inverse of the denominator.
            int xiInverse = galoisField.inverse(errorLocations[i]);
            int numerator = galoisField.subtract(0, errorEvaluator.evaluateAt(xiInverse));
            int denominator = galoisField.inverse(formalDerivative.evaluateAt(xiInverse));
            result[i] = galoisField.multiply(numerator, denominator);
        }
        return result;
    }

    /**
     * Swaps a and b if needed so that a has the larger degree. Each outer pass divides the
     * previous remainder by the current one and updates t to tLastLast - q·tLast, which keeps t·b
     * ≡ r modulo a at every step.
     */
    public final GenericGFPoly[] runEuclideanAlgorithm(GenericGFPoly a, GenericGFPoly b, int R) throws ChecksumException {
        // Assume a's degree is >= b's
        if (a.getDegree() < b.getDegree()) { final GenericGFPoly temp = a; a = b; b = temp; }

        GenericGFPoly rLast = a;
        GenericGFPoly r = b;
        GenericGFPoly tLast = galoisField.getZero();
        GenericGFPoly t = galoisField.getOne();

        // Run extended Euclidean algorithm until r's degree is less than R/2
        while (r.getDegree() >= R / 2) {
            GenericGFPoly rLastLast = rLast;
            GenericGFPoly tLastLast = tLast;
            rLast = r;
            tLast = t;

            // Divide rLastLast by rLast, with quotient in q and remainder in r
            if (rLast.isZero()) {
                // Oops, Euclid's algorithm already terminated?
                throw ChecksumException.getChecksumInstance();
            }
            r = rLastLast;
            GenericGFPoly q = galoisField.getZero();
            final int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
            final int dltInverse = galoisField.inverse(denominatorLeadingTerm);
            // Long division: each step removes r's leading term by subtracting
            // rLast·scale·x^degreeDiff, where scale = leading(r)/leading(rLast), and adds that
            // same monomial to q.
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                final int degreeDiff = r.getDegree() - rLast.getDegree();
                final int scale = galoisField.multiply(r.getCoefficient(r.getDegree()), dltInverse);
                q = q.addOrSubtract(galoisField.buildMonomial(degreeDiff, scale));
                r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }
            t = q.multiply(tLast).subtract(tLastLast).negate();
        }

        int sigmaTildeAtZero = t.getCoefficient(0);
        // The locator must have a non-zero constant term so it can be scaled to 1; dividing both t
        // and r by that term gives the normalised pair.
        if (sigmaTildeAtZero == 0) { throw ChecksumException.getChecksumInstance(); }

        final int inverse = galoisField.inverse(sigmaTildeAtZero);
        return new GenericGFPoly[]{ t.multiplyScalar(inverse), r.multiplyScalar(inverse) };
    }
}
