// Stand-in for gallera's encode/decode contract of a frame.
package gallera;

import u.a.b.g;

public interface Encodable {
    short readBytes(byte[] output, short offset) throws EncodingException;

    boolean isReady();

    void reset();

    void writeBytes(byte[] input, short offset, short length) throws EncodingException;

    g encode();

    void decode(g apdu);
}
