// Stand-in for gallera's end-of-transaction frame: the first byte is the status (its OpeningStatus ordinal), the
// rest the payload. An empty frame or an unknown status byte reads as a failed Bluetooth exchange.
package gallera;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;

import java.util.Arrays;

public class OpeningResponse {
    private final OpeningStatus status;
    private final byte[] payload;

    public OpeningResponse(byte[] frame) {
        OpeningStatus[] statuses = OpeningStatus.values();
        boolean known = frame.length > 0 && frame[0] >= 0 && frame[0] < statuses.length;
        this.status = known ? statuses[frame[0]] : OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED;
        this.payload = frame.length > 0 ? Arrays.copyOfRange(frame, 1, frame.length) : frame;
    }

    public OpeningStatus getStatus() {
        return status;
    }

    public byte[] getPayload() {
        return payload;
    }
}
