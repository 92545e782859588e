package com.assaabloy.mobilekeys.api.ble;

/** Stand-in for the mobile-keys SDK's reader-connection callback, implemented by the app. */
public interface ReaderConnectionListener {
    void onReaderConnectionOpened(Reader reader, OpeningType openingType);

    void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus);

    void onReaderConnectionClosed(Reader reader, OpeningResult openingResult);
}
