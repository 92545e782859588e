/*
 * Gives the package one shared logger, named from a nested class's JVM name cut before "Kt$" or
 * "$".
 */
package app.mobileaccess.activation

import mu.KLogger
import mu.KotlinLogging
import org.slf4j.LoggerFactory

object LoggerHolder {
    private class UnitSupplier private constructor() : () -> Unit {
        companion object {
            val instance = UnitSupplier()
        }
        override fun invoke() {}
    }

    // Logger named after the enclosing class, without the inner class suffix
val logger: KLogger = {
        var name = UnitSupplier.instance.javaClass.name
        if (name.contains("Kt$")) {
            // A file-level name such as FooKt$Bar becomes Foo.
            name = name.substringBefore("Kt$")
        } else if (name.contains("$")) {
            // Here the name is app.mobileaccess.activation.LoggerHolder$UnitSupplier, which
            // becomes app.mobileaccess.activation.LoggerHolder.
            name = name.substringBefore("$")
        }
        val slf4jLogger = LoggerFactory.getLogger(name)
        KotlinLogging.logger(slf4jLogger)
    }()   
}
