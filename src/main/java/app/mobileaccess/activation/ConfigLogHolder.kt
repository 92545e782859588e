package app.mobileaccess.activation

import mu.KLogger
import mu.KotlinLogging

/**
 * Logger shared by configuration code, including ApiClient when it sets up the manager.
 */
object ConfigLogHolder {
    val log = KotlinLogging.logger {}

    // Callers reach the same logger under these names too.
    @JvmField val Analytics: KLogger = log
    @JvmField val analytics: KLogger = log
    val logger get(): KLogger = log

    object Companion {
        val Analytics get(): KLogger = log
    }
}
