/*
 * Builds one slf4j-backed logger for the network interceptors, named after the class of a nested
 * no-op object.
 */
package app.network.interceptor

import mu.KLogger
import mu.KotlinLogging
import org.slf4j.LoggerFactory

object NetworkLog {

    val logger: KLogger

    init {
        // Logger name is the class name cut before the lambda's inner-class part.
        var name = NetworkUnitLambda.javaClass.name
        // A name such as app.network.interceptor.NetworkLog$NetworkUnitLambda is cut at the first
        // $ to app.network.interceptor.NetworkLog.
        if (name.contains("Kt$")) {
            name = name.substringBefore("Kt$")
        } else if (name.contains("$")) {
            name = name.substringBefore("$")
        }
        val slf4jLogger = LoggerFactory.getLogger(name)
        logger = KotlinLogging.logger(slf4jLogger)
    }

    object NetworkUnitLambda : () -> Unit {
        override fun invoke() {}
    }

}
