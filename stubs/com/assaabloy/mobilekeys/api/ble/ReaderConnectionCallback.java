// Stand-in for the mobile-keys SDK's ReaderConnectionCallback (SDK not served). Reader events travel as
// local broadcasts: ACTION with EXTRA_EVENT (opened, failed or closed) and the reader, opening type,
// status and result extras; opened(), failed() and closed() build them. The registered listener gets
// them on the main looper.
package com.assaabloy.mobilekeys.api.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ReaderConnectionCallback {
    public static final String ACTION = "com.assaabloy.mobilekeys.api.ble.READER_CONNECTION";
    public static final String EXTRA_EVENT = "event";
    public static final String EVENT_OPENED = "opened";
    public static final String EVENT_FAILED = "failed";
    public static final String EVENT_CLOSED = "closed";
    public static final String EXTRA_READER = "reader";
    public static final String EXTRA_OPENING_TYPE = "openingType";
    public static final String EXTRA_OPENING_STATUS = "openingStatus";
    public static final String EXTRA_OPENING_RESULT = "openingResult";

    private final Context context;
    private BroadcastReceiver receiver;

    public ReaderConnectionCallback(Context context) {
        this.context = context;
    }

    public static Intent opened(Reader reader, OpeningType openingType) {
        return event(EVENT_OPENED, reader).putExtra(EXTRA_OPENING_TYPE, openingType);
    }

    public static Intent failed(Reader reader, OpeningType openingType, OpeningStatus openingStatus) {
        return opened(reader, openingType).putExtra(EXTRA_EVENT, EVENT_FAILED).putExtra(EXTRA_OPENING_STATUS, openingStatus);
    }

    public static Intent closed(Reader reader, OpeningResult openingResult) {
        return event(EVENT_CLOSED, reader).putExtra(EXTRA_OPENING_RESULT, openingResult);
    }

    private static Intent event(String event, Reader reader) {
        return new Intent(ACTION).putExtra(EXTRA_EVENT, event).putExtra(EXTRA_READER, reader);
    }

    public void registerReceiver(final ReaderConnectionListener listener) {
        unregisterReceiver();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Reader reader = (Reader) intent.getSerializableExtra(EXTRA_READER);
                OpeningType type = (OpeningType) intent.getSerializableExtra(EXTRA_OPENING_TYPE);
                String event = intent.getStringExtra(EXTRA_EVENT);
                if (EVENT_OPENED.equals(event)) {
                    listener.onReaderConnectionOpened(reader, type);
                } else if (EVENT_FAILED.equals(event)) {
                    listener.onReaderConnectionFailed(reader, type, (OpeningStatus) intent.getSerializableExtra(EXTRA_OPENING_STATUS));
                } else if (EVENT_CLOSED.equals(event)) {
                    listener.onReaderConnectionClosed(reader, (OpeningResult) intent.getSerializableExtra(EXTRA_OPENING_RESULT));
                }
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION));
    }

    public void unregisterReceiver() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
