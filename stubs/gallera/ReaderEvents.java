// Stand-in for gallera's reader events: the local broadcasts that the SDK's ReaderConnectionCallback receivers
// turn into ReaderConnectionListener calls.
package gallera;

import android.content.Intent;

import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback;

public final class ReaderEvents {
    private ReaderEvents() {
    }

    public static Intent connectionOpened(Reader reader, OpeningType openingType) {
        return ReaderConnectionCallback.opened(reader, openingType);
    }

    public static Intent connectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus) {
        return ReaderConnectionCallback.failed(reader, openingType, openingStatus);
    }

    public static Intent connectionClosed(Reader reader, OpeningResult openingResult) {
        return ReaderConnectionCallback.closed(reader, openingResult);
    }
}
