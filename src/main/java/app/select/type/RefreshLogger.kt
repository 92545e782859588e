/*
 * Holds the logger used for refresh events.
 */
package app.select.type

import mu.KotlinLogging

internal object RefreshLogger {
    val log = KotlinLogging.logger { }
}
