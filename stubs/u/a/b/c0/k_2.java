// Stand-in for an unidentified obfuscated library type (gallera EncodedWrapper): a packet builder that puts a
// one-byte header before a body.
package u.a.b.c0;

public class k_2 {
    public final Header g;

    public k_2(byte type) {
        this.g = new Header(type);
    }

    public static class Header {
        private final byte type;

        Header(byte type) {
            this.type = type;
        }

        public byte[] g(byte[] body) {
            byte[] packet = new byte[body.length + 1];
            packet[0] = type;
            System.arraycopy(body, 0, packet, 1, body.length);
            return packet;
        }
    }
}
