package app.mobileaccess.activation

import mu.KotlinLogging

/**
 * Logger shared by configuration code, including ApiClient when it sets up the manager.
 */
object ConfigLogHolder {
    val log = KotlinLogging.logger {}
}
