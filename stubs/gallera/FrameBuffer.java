// Stand-in for gallera's fragment buffer: collects written bytes; a frame is a tag byte and the bytes.
package gallera;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class FrameBuffer {
    private ByteArrayOutputStream data = new ByteArrayOutputStream();
    private boolean finished;

    public void writeFrame(byte[] input, short offset, short length) {
        data.write(input, offset, length);
        finished = true;
    }

    public short readInto(byte[] output, short offset) {
        byte[] bytes = data.toByteArray();
        System.arraycopy(bytes, 0, output, offset, bytes.length);
        return (short) (offset + bytes.length);
    }

    public boolean isFinished() {
        return finished;
    }

    public void resetState() {
        data = new ByteArrayOutputStream();
        finished = false;
    }

    public byte[] encodeFrame(byte tag) {
        byte[] bytes = data.toByteArray();
        byte[] frame = new byte[bytes.length + 1];
        frame[0] = tag;
        System.arraycopy(bytes, 0, frame, 1, bytes.length);
        return frame;
    }

    public void decodeFrame(byte[] frame) {
        resetState();
        writeFrame(Arrays.copyOfRange(frame, 1, frame.length), (short) 0, (short) (frame.length - 1));
    }
}
