package app.visitor.actions

import mu.KLogger
import mu.KotlinLogging
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object LoggerHolder {
    val logger: KLogger

    /**
     * This runs once, on first access, and all tasks then share the same logger.
     */
    init {
        val func = UnitSupplier
        // logger name is the class name cut before the first "Kt$" or "$"
        var name = func.javaClass.name
        // For example, "a.b.FooKt$x" becomes "a.b.Foo".
        if (name.contains("Kt$")) {
            name = name.substringBefore("Kt$")
        } else if (name.contains("$")) {
            name = name.substringBefore("$")
        }
        val slf4jLogger: Logger = LoggerFactory.getLogger(name)
        // Wrapped as location-aware when the slf4j logger supports it.
        logger = KotlinLogging.logger(slf4jLogger)
    }

    private object UnitSupplier : () -> Unit {
        override fun invoke() {}
    }
}
