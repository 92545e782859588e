// Stand-in for the Origo SDK's OrigoLorvoTorProgressCallback (SDK not served).
package com.hid.origo.api;

import app.lorvotor.origo.LorvoTorProgressEvent;

public interface OrigoLorvoTorProgressCallback {
    void handleLorvoTorTransactionCompleted();

    void handleLorvoTorTransactionProgress(LorvoTorProgressEvent event);

    void handleLorvoTorTransactionFailed(OrigoLorvoTorException exception);
}
