package gallera;

import android.content.Intent;

import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;

/**
 * Stand-in for gallera's reader events: the local broadcasts that tell the SDK's ReaderConnectionCallback receivers
 * of a reader connection. Each carries the reader and the values of the matching ReaderConnectionListener call.
 */
public final class ReaderEvents {
    public static final String ACTION_CONNECTION_OPENED = "com.assaabloy.mobilekeys.api.ble.READER_CONNECTION_OPENED";
    public static final String ACTION_CONNECTION_FAILED = "com.assaabloy.mobilekeys.api.ble.READER_CONNECTION_FAILED";
    public static final String ACTION_CONNECTION_CLOSED = "com.assaabloy.mobilekeys.api.ble.READER_CONNECTION_CLOSED";
    /** Reader (Serializable; may be null for a failure) */
    public static final String EXTRA_READER = "reader";
    /** OpeningType (opened, failed; may be null for a failure) */
    public static final String EXTRA_OPENING_TYPE = "openingType";
    /** OpeningStatus (failed) */
    public static final String EXTRA_OPENING_STATUS = "openingStatus";
    /** OpeningResult (closed) */
    public static final String EXTRA_OPENING_RESULT = "openingResult";

    private ReaderEvents() {
    }

    public static Intent connectionOpened(Reader reader, OpeningType openingType) {
        return new Intent(ACTION_CONNECTION_OPENED).putExtra(EXTRA_READER, reader).putExtra(EXTRA_OPENING_TYPE, openingType);
    }

    public static Intent connectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus) {
        return new Intent(ACTION_CONNECTION_FAILED).putExtra(EXTRA_READER, reader).putExtra(EXTRA_OPENING_TYPE, openingType)
                .putExtra(EXTRA_OPENING_STATUS, openingStatus);
    }

    public static Intent connectionClosed(Reader reader, OpeningResult openingResult) {
        return new Intent(ACTION_CONNECTION_CLOSED).putExtra(EXTRA_READER, reader).putExtra(EXTRA_OPENING_RESULT, openingResult);
    }
}
