/*
 * Holds one KotlinLogging logger, which ActivationCallback uses for its messages.
 */
package app.hid.api

import mu.KotlinLogging

object ApiLogHolder {
    val log = KotlinLogging.logger {}
}
