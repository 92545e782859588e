/*
 * Validates four authentication randoms on construction and copies each array both on the way in
 * and on the way out, so the fields never share storage with the caller's arrays or with returned
 * arrays.
 */
package gallera;

import com.assaabloy.seos.access.util.SeosException;

import java.util.Arrays;

import outline.Outlines;

/**
 * Holds copies of the randoms generated during authentication.
 **/
public class AuthRandoms {
    private final byte[] randomIfd;
    private final byte[] randomIcc;
    private final byte[] randomSeed;
    private final byte[] randomNonce;

    /**
     * A null or zero-length argument throws SeosException before any field is assigned, so a
     * partly filled instance cannot exist.
     */
    public AuthRandoms(final byte[] randomIfd, final byte[] randomIcc, final byte[] randomSeed, final byte[] randomNonce) {
        requireNonEmpty("randomIfd", randomIfd);
        requireNonEmpty("randomIcc", randomIcc);
        requireNonEmpty("", randomSeed);
        requireNonEmpty("", randomNonce);

        this.randomIfd = Arrays.copyOf(randomIfd, randomIfd.length);
        this.randomIcc = Arrays.copyOf(randomIcc, randomIcc.length);
        this.randomSeed = Arrays.copyOf(randomSeed, randomSeed.length);
        this.randomNonce = Arrays.copyOf(randomNonce, randomNonce.length);
    }

    /**
     * Treats null and length zero alike; the exception message is the given name followed by a
     * fixed suffix.
     */
    private static void requireNonEmpty(String argName, byte[] argValue) {
        if (argValue == null || argValue.length == 0) {
            throw new SeosException(Outlines.concat(argName, " generated during authentication is empty"));
        }
    }

    /**
     * Each getter returns a fresh copy, so changing the returned array leaves the stored value
     * intact.
     */
    public byte[] getRandomIfd() {
        return Arrays.copyOf(randomIfd, randomIfd.length);
    }

    public byte[] getRandomIcc() {
        return Arrays.copyOf(randomIcc, randomIcc.length);
    }

    public byte[] getRandomSeed() {
        return Arrays.copyOf(randomSeed, randomSeed.length);
    }

    public byte[] getRandomNonce() {
        return Arrays.copyOf(randomNonce, randomNonce.length);
    }
}
