/*
 * Holds one KotlinLogging logger for the activation package.
 */
package app.mobileaccess.activation

import mu.KotlinLogging

object ActivationLogHolder {
    val log = KotlinLogging.logger {}
}
