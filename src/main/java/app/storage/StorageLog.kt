package app.storage

import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

object StorageLog {

    val logger: r.a

    init {
        // Logger name is the class name cut before the lambda's inner-class part.
        var name = StorageUnitLambda.javaClass.name
        // "Kt$" is checked before "$" so the cut happens at the file class, not at a later "$".
        if (name.contains("Kt$")) {
            name = name.substringBefore("Kt$")
        } else if (name.contains("$")) {
            name = name.substringBefore("$")
        }
        val slf4jLogger = LoggerFactory.getLogger(name)
        logger = if (slf4jLogger is LocationAwareLogger) r.c.a(slf4jLogger) else r.c.b(slf4jLogger)
    }

    /**
     * Exists only to supply a class name.
     */
    object StorageUnitLambda : () -> Unit {
        override fun invoke() {}
    }
}
