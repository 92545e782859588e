// Stand-in for an unidentified obfuscated library type (gallera EncodedWrapper): an APDU of header and body, and
// its builder.
package u.a.b.c0;

import java.util.Arrays;

import u.a.b.g;

public class o_2 implements g {
    public final Bytes c0;
    public final k_2 packet;

    public o_2(byte[] bytes, k_2 packet) {
        this.c0 = new Bytes(bytes);
        this.packet = packet;
    }

    public static class Bytes {
        private final byte[] bytes;

        Bytes(byte[] bytes) {
            this.bytes = bytes.clone();
        }

        /** The whole APDU with its header, or the body alone. */
        public byte[] g(boolean withHeader) {
            return withHeader ? bytes.clone() : Arrays.copyOfRange(bytes, 1, bytes.length);
        }
    }
}
