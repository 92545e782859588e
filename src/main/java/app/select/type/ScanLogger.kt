/*
 * Holds the logger used for QR scan events.
 */
package app.select.type

import mu.KotlinLogging

internal object ScanLogger {
    val log = KotlinLogging.logger { }
}
