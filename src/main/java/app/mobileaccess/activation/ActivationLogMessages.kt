/*
 * Log texts for the activation screen, grouped by step of the flow: view creation, activation
 * status, endpoint checking and key fetching. Each entry is a lambda that returns a constant
 * string. The first three groups split by the same cases: tenant, visitor without acknowledgement
 * and visitor waiting for the key.
 */
package app.mobileaccess.activation

/**
 * Log texts of MobileAccessActivationFragment, built only when the logger prints them.
 */
object ViewCreatedLogMessage {
    /**
     * The only view-creation text for an endpoint that is not yet set up; the next three cover a
     * completed setup that is run again.
     */
    val setupNotCompleteMessage: () -> String = { ">>>>HID endpoint setup not complete, running endpointSetup" }
    val tenantMessage: () -> String = { ">>>>HID endpoint setup complete, tenant: running endpointSetup again" }
    val visitorNoAckMessage: () -> String = { ">>>>HID endpoint setup complete, visitor: running endpointSetup again" }
    val visitorWaitMessage: () -> String = { ">>>>HID endpoint setup complete, visitor waiting for key: running endpointSetup again" }
    val setupErrorMessage: () -> String = { ">>>>HID Mobile key exception while running endpointSetup" }
}

object ActivationStatusLogMessage {
    val tenantMessage: () -> String = { ">>>>HID backend acknowledged the activation, tenant" }
    val visitorNoAckMessage: () -> String = { ">>>>HID backend acknowledged the activation, visitor" }
    val visitorWaitMessage: () -> String = { ">>>>HID backend acknowledged the activation, visitor waiting for key" }
    /**
     * Unlike the three acknowledgement texts above it, this one reports a failed acknowledgement
     * that is being retried.
     */
    val retryMessage: () -> String = { ">>>>HID backend acknowledgement failed, retrying" }
}

object CheckEndpointLogMessage {
    val startMessage: () -> String = { ">>>>HID .checkEndpointSetup()" }
    val setupCompleteMessage: () -> String = { ">>>>HID endpoint setup complete, updating endpoint" }
    val errorMessage: () -> String = { ">>>>HID Mobile key exception while checking the endpoint setup" }
}

object FetchLorvoTorLogMessage {
    val startMessage: () -> String = { ">>>>HID .fetchLorvoTor()" }
    /**
     * The two outcomes of listing keys: none yet, or some found.
     */
    val noKeysMessage: () -> String = { ">>>>HID no mobile keys yet" }
    val keysFoundMessage: () -> String = { ">>>>HID mobile keys found" }
    val errorMessage: () -> String = { ">>>>HID Mobile key exception while listing mobile keys" }
}
