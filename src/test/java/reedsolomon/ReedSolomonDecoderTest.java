/*
 * Builds valid GF(929) codewords by multiplying a message polynomial by a generator whose roots
 * are 3^1 to 3^TWO_S. The first test corrupts four values, checks that the decoder restores them,
 * and checks that it reports the same count as zxing's ErrorCorrection. The second test corrupts
 * eight values and expects ChecksumException.
 */
package reedsolomon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.ChecksumException;
import com.google.zxing.pdf417.decoder.ec.ErrorCorrection;

import org.junit.Test;

/** The decoder corrects PDF417 codewords (GF(929)) as zxing's own ErrorCorrection does. */
public class ReedSolomonDecoderTest {
    /**
     * The generator has degree 8, so an 8-value message gives a 16-value codeword that can absorb
     * up to 4 errors.
     */
    private static final int TWO_S = 8;

    @Test
    public void correctsUpToHalfTheErrorCodewordsLikeZxing() throws ChecksumException {
        int[] codeword = codeword(new int[]{5, 453, 178, 121, 239, 452, 327, 900});
        int[] ours = codeword.clone();
        // Four positions change, the most 8 check values can correct, and % 929 keeps each value
        // in 0..928.
        ours[1] = (ours[1] + 17) % 929;
        ours[6] = 0;
        ours[9] = (ours[9] + 400) % 929;
        ours[14] = 928 - ours[14];
        int[] theirs = ours.clone();

        int corrected = new ReedSolomonDecoder().decode(ours, TWO_S, null);

        assertArrayEquals(codeword, ours);
        assertEquals(new ErrorCorrection().decode(theirs, TWO_S, null), corrected);
        assertEquals(0, new ReedSolomonDecoder().decode(codeword.clone(), TWO_S, null));
    }

    @Test
    public void tooManyErrorsThrowChecksumException() {
        int[] received = codeword(new int[]{1, 2, 3, 4, 5, 6, 7, 8});
        for (int i = 0; i < TWO_S; i++) {
            // Positions 0, 2, …, 14 shift by 1 to 8, which is never 0 mod 929, so all eight are
            // errors.
            received[2 * i] = (received[2 * i] + 1 + i) % 929;
        }
        assertThrows(ChecksumException.class, () -> new ReedSolomonDecoder().decode(received, TWO_S, null));
    }

    /** message(x) * g(x) with g(x) = (x - 3)(x - 3^2)...(x - 3^TWO_S) mod 929, highest degree first. */
    private static int[] codeword(int[] message) {
        int[] generator = {1};
        int root = 1;
        for (int i = 1; i <= TWO_S; i++) {
            // The root runs 3, 9, 27, … up to 3^8 mod 929, and 929 - root is -root, so each factor
            // is x - root.
            root = root * 3 % 929;
            generator = multiply(generator, new int[]{1, 929 - root});
        }
        return multiply(message, generator);
    }

    private static int[] multiply(int[] a, int[] b) {
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                // The largest product is 928 * 928 = 861184 before the add and reduction, well
                // within int.
                product[i + j] = (product[i + j] + a[i] * b[j]) % 929;
            }
        }
        return product;
    }
}
