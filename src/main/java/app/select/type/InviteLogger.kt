/*
 * Holds the logger for the invitation code screen.
 */
package app.select.type

import mu.KotlinLogging

internal object InviteLogger {
    val log = KotlinLogging.logger { }
}
