package app.access

import mu.KLogger
import mu.KotlinLogging
import org.slf4j.LoggerFactory

/**
 * Inside this object the lambda class name starts with app.access.AccessLoggerHolder$, so only
 * app.access.AccessLoggerHolder is kept.
 */
object AccessLoggerHolder {

    val logger: KLogger = run {
        // The logger is named after the class that declares this lambda
        val nameSource: () -> Unit = {}
        var loggerName = nameSource.javaClass.name
        if (loggerName.contains("Kt$")) {
            loggerName = loggerName.substringBefore("Kt$")
        } else if (loggerName.contains("$")) {
            loggerName = loggerName.substringBefore("$")
        }
        val logger = LoggerFactory.getLogger(loggerName)

        // Wrapped as location-aware when the slf4j logger supports it.
        KotlinLogging.logger(logger)
    }

}
