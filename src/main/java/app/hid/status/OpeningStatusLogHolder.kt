/*
 * Holds one KotlinLogging logger for opening-status messages.
 */
package app.hid.status

import mu.KotlinLogging

object OpeningStatusLogHolder {
    val log = KotlinLogging.logger {}
}
