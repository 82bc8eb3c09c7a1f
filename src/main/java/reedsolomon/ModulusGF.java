package reedsolomon;

/**
 * The prime field GF(modulus) that GenericGFPoly and ReedSolomonDecoder compute in: the integers
 * modulo a prime, with multiplication through exponent and logarithm tables of a generator.
 * PDF417_GF is GF(929) with generator 3, the field of PDF417 error correction.
 */
public final class ModulusGF {
    public static final ModulusGF PDF417_GF = new ModulusGF(929, 3);

    private final int modulus;
    /** expTable[i] is generator^i; logTable inverts it for every non-zero element. */
    private final int[] expTable;
    private final int[] logTable;
    private final GenericGFPoly zero;
    private final GenericGFPoly one;

    public ModulusGF(int modulus, int generator) {
        this.modulus = modulus;
        expTable = new int[modulus];
        logTable = new int[modulus];
        int power = 1;
        for (int i = 0; i < modulus; i++) {
            expTable[i] = power;
            power = (power * generator) % modulus;
        }
        for (int i = 0; i < modulus - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GenericGFPoly(this, new int[]{0});
        one = new GenericGFPoly(this, new int[]{1});
    }

    GenericGFPoly getZero() { return zero; }

    GenericGFPoly getOne() { return one; }

    /** The polynomial coefficient * x^degree. */
    GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) { throw new IllegalArgumentException(); }
        if (coefficient == 0) { return zero; }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GenericGFPoly(this, coefficients);
    }

    int add(int a, int b) { return (a + b) % modulus; }

    int subtract(int a, int b) { return (modulus + a - b) % modulus; }

    int exp(int a) { return expTable[a]; }

    int log(int a) {
        if (a == 0) { throw new ArithmeticException("log of 0"); }
        return logTable[a];
    }

    int inverse(int a) {
        if (a == 0) { throw new ArithmeticException("inverse of 0"); }
        return expTable[modulus - 1 - logTable[a]];
    }

    int multiply(int a, int b) {
        if (a == 0 || b == 0) { return 0; }
        return expTable[(logTable[a] + logTable[b]) % (modulus - 1)];
    }

    int getSize() { return modulus; }
}
