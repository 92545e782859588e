package app.storage

import mu.KLogger
import mu.KotlinLogging
import org.slf4j.LoggerFactory

object StorageLog {

    val logger: KLogger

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
        logger = KotlinLogging.logger(slf4jLogger)
    }

    /**
     * Exists only to supply a class name.
     */
    object StorageUnitLambda : () -> Unit {
        override fun invoke() {}
    }
}
