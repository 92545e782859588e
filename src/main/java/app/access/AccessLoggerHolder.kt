package app.access

import u.c.h.a

/**
 * Inside this object the lambda class name starts with app.access.AccessLoggerHolder$, so only
 * app.access.AccessLoggerHolder is kept.
 */
object AccessLoggerHolder {

    val logger: r.a = run {
        // The logger is named after the class that declares this lambda
        val nameSource: () -> Unit = {}
        var loggerName = nameSource.javaClass.name
        if (loggerName.contains("Kt$")) {
            loggerName = loggerName.substringBefore("Kt$")
        } else if (loggerName.contains("$")) {
            loggerName = loggerName.substringBefore("$")
        }
        val logger = u.c.c.f(loggerName)

        if (logger is a) {
            r.c.a(logger)
        } else {
            r.c.b(logger)
        }
    }

}
