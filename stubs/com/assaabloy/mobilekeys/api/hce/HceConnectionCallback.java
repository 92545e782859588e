// Stand-in for the mobile-keys SDK's HceConnectionCallback (SDK not served). NFC (HCE) session events
// travel as local broadcasts: ACTION with EXTRA_EVENT (opened or closed) and EXTRA_SESSION_ID; opened()
// and closed() build them. The registered listener gets them on the main looper.
package com.assaabloy.mobilekeys.api.hce;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class HceConnectionCallback {
    public static final String ACTION = "com.assaabloy.mobilekeys.api.hce.HCE_SESSION";
    public static final String EXTRA_EVENT = "event";
    public static final String EVENT_OPENED = "opened";
    public static final String EVENT_CLOSED = "closed";
    public static final String EXTRA_SESSION_ID = "sessionId";

    private final Context context;
    private BroadcastReceiver receiver;

    public HceConnectionCallback(Context context) {
        this.context = context;
    }

    public static Intent opened() {
        return new Intent(ACTION).putExtra(EXTRA_EVENT, EVENT_OPENED);
    }

    public static Intent closed(int sessionId) {
        return new Intent(ACTION).putExtra(EXTRA_EVENT, EVENT_CLOSED).putExtra(EXTRA_SESSION_ID, sessionId);
    }

    public void registerReceiver(final HceConnectionListener listener) {
        unregisterReceiver();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String event = intent.getStringExtra(EXTRA_EVENT);
                if (EVENT_OPENED.equals(event)) {
                    listener.onHceSessionOpened();
                } else if (EVENT_CLOSED.equals(event)) {
                    listener.onHceSessionClosed(intent.getIntExtra(EXTRA_SESSION_ID, 0));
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
