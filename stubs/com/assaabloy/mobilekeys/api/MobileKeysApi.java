// Stand-in for the mobile-keys SDK's entry point MobileKeysApi (SDK not served).
package com.assaabloy.mobilekeys.api;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

import gallera.KeysImpl;

public class MobileKeysApi {
    private static MobileKeysApi instance;

    private MobileKeys mobileKeys;
    private ReaderConnectionController readerConnectionController;

    public static synchronized MobileKeysApi getInstance() {
        if (instance == null) {
            instance = new MobileKeysApi();
        }
        return instance;
    }

    public void initialize(Context context, ApiConfiguration configuration, ScanConfiguration scanConfiguration) {
        mobileKeys = new KeysImpl(context.getApplicationContext());
        readerConnectionController = new ReaderConnectionController(context.getApplicationContext(), mobileKeys, configuration.nfcParameters, scanConfiguration);
    }

    public boolean isInitialized() {
        return mobileKeys != null;
    }

    /** Null until initialize. */
    public MobileKeys getLorvoTor() {
        return mobileKeys;
    }

    /** Null until initialize. */
    public ReaderConnectionController getReaderConnectionController() {
        return readerConnectionController;
    }
}
