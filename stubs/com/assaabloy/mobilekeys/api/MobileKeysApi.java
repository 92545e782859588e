package com.assaabloy.mobilekeys.api;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

import gallera.KeysImpl;

/** Stand-in for the mobile-keys SDK entry point: one instance, set up by initialize. */
public class MobileKeysApi {
    private static final MobileKeysApi INSTANCE = new MobileKeysApi();
    private MobileKeys lorvoTor;
    private ReaderConnectionController readerConnectionController;

    public static MobileKeysApi getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, ApiConfiguration configuration, ScanConfiguration scanConfiguration) {
        lorvoTor = new KeysImpl();
        readerConnectionController = new ReaderConnectionController(configuration.getNfcParameters());
    }

    public synchronized MobileKeys getLorvoTor() {
        return lorvoTor;
    }

    public synchronized ReaderConnectionController getReaderConnectionController() {
        return readerConnectionController;
    }
}
