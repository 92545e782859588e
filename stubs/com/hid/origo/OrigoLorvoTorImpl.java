// Stand-in for the Origo SDK's mobile-keys wrapper (SDK not served): the app-facing endpoint calls, each
// answered on the main looper through the OrigoLorvoTorProgressCallback it was given.
package com.hid.origo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.api.OrigoLorvoTorErrorCode;
import com.hid.origo.api.OrigoLorvoTorException;
import com.hid.origo.api.OrigoLorvoTorProgressCallback;
import com.hid.origo.api.OrigoMobileKey;

import java.util.ArrayList;
import java.util.List;

import app.lorvotor.origo.LorvoTorAccess;
import app.lorvotor.origo.LorvoTorProgressEvent;

public class OrigoLorvoTorImpl implements LorvoTorAccess {
    private final MobileKeys lorvoTor;
    private OrigoEndpointInfo origoEndpointInfo;

    public OrigoLorvoTorImpl(MobileKeys lorvoTor, Context context) {
        this.lorvoTor = lorvoTor;
    }

    public MobileKeys getLorvoTor() {
        return lorvoTor;
    }

    public void setOrigoEndpointInfo(OrigoEndpointInfo origoEndpointInfo) {
        this.origoEndpointInfo = origoEndpointInfo;
    }

    @Override
    public OrigoEndpointInfo getEndpointInfo() throws OrigoLorvoTorException {
        try {
            origoEndpointInfo = new OrigoEndpointInfo(lorvoTor.getEndpointInfo());
        } catch (MobileKeysException e) {
            throw new OrigoLorvoTorException(null, e.getMessage());
        }
        if (origoEndpointInfo.getSeosId() == null) {
            throw notSetUp();
        }
        return origoEndpointInfo;
    }

    @Override
    public boolean isEndpointSetupComplete() {
        try {
            getEndpointInfo();
            return true;
        } catch (OrigoLorvoTorException e) {
            return false;
        }
    }

    @Override
    public void applicationStartup(OrigoLorvoTorProgressCallback callback) {
        finish(callback, "APPLICATION_STARTUP", null);
    }

    @Override
    public void endpointSetup(OrigoLorvoTorProgressCallback callback, String invitationCode) {
        OrigoLorvoTorException failure = lorvoTor.setupEndpoint(invitationCode) ? null
                : new OrigoLorvoTorException(OrigoLorvoTorErrorCode.INVALID_INVITATION_CODE, "Invalid invitation code");
        finish(callback, "ENDPOINT_SETUP", failure);
    }

    @Override
    public void endpointUpdate(OrigoLorvoTorProgressCallback callback) {
        finish(callback, "ENDPOINT_UPDATE", lorvoTor.updateEndpoint() ? null : notSetUp());
    }

    @Override
    public List<OrigoMobileKey> listLorvoTor() {
        List<OrigoMobileKey> keys = new ArrayList<>();
        for (String cardNumber : lorvoTor.listKeys()) {
            keys.add(new OrigoMobileKey(cardNumber));
        }
        return keys;
    }

    private static OrigoLorvoTorException notSetUp() {
        return new OrigoLorvoTorException(OrigoLorvoTorErrorCode.ENDPOINT_NOT_SET_UP, "Endpoint is not set up");
    }

    private void finish(final OrigoLorvoTorProgressCallback callback, final String stage, final OrigoLorvoTorException failure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    callback.handleLorvoTorTransactionFailed(failure);
                } else {
                    callback.handleLorvoTorTransactionProgress(new LorvoTorProgressEvent(stage));
                    callback.handleLorvoTorTransactionCompleted();
                }
            }
        });
    }
}
