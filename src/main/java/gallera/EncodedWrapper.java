/*
 * Adapts a FrameBuffer to the Encodable interface. Written bytes go into the buffer and reads come
 * back from it. Once the buffer reports it is finished, encode turns its frame into a packet.
 * Reset clears both the base state and the buffer.
 */
package gallera;

import u.a.b.c0.k_2;
import u.a.b.c0.o_2;
import u.a.b.g;

public class EncodedWrapper extends BaseEncodable implements Encodable {
    public FrameBuffer delegate = new FrameBuffer();

    public EncodedWrapper(byte type, short maxSize) {
        super(type, maxSize);
    }

    public EncodedWrapper(o_2 apdu) {
        super(apdu);
        // This runs after the delegate field initializer, so the buffer already exists when the
        // given packet is decoded into it.
        decode(apdu);
    }

    @Override
    public short readBytes(byte[] output, short offset) throws EncodingException {
        return this.delegate.readInto(output, offset);
    }

    @Override
    public boolean isReady() {
        return isOpen() && this.delegate.isFinished();
    }

    @Override
    public void reset() {
        super.reset();
        this.delegate.resetState();
    }

    @Override
    public void writeBytes(byte[] input, short offset, short length) throws EncodingException {
        this.delegate.writeFrame(input, offset, length);
    }

    @Override
    public g encode() {
        // Encoding goes ahead only when the base is open and the buffer has finished its frame.
        if (!isReady()) {
            EncodingException.fail((short) 2);
        }
        k_2 builder = createPacket();
        return new o_2(builder.g.g(this.delegate.encodeFrame((byte) 1)), builder);
    }

    @Override
    public void decode(g apdu) {
        this.delegate.decodeFrame(((o_2) apdu).c0.g(false));
    }
}
