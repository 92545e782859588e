/*
 * Texts for the completed-transaction handler: one on entry, then one per case. A tenant polls for
 * the key, and both visitor cases acknowledge the activation.
 */
package app.mobileaccess.activation

/**
 * Log texts of MobileAccessActivationFragment.handleLorvoTorTransactionCompleted.
 */
object TransactionCompletedLogMessage {
    val startMessage: () -> String = { ">>>>HID .handleLorvoTorTransactionCompleted() on main thread" }
    val tenantMessage: () -> String = { ">>>>HID tenant: polling for the mobile key" }
    val visitorNoAckMessage: () -> String = { ">>>>HID visitor: acknowledging the activation" }
    val visitorWaitMessage: () -> String = { ">>>>HID visitor waiting for key: acknowledging the activation" }
}
