package app.mobileaccess.activation

import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

object LoggerHolder {
    /**
     * Exists only to supply a class name for the logger below.
     */
    private class UnitSupplier private constructor() : () -> Unit {
        companion object {
            val instance = UnitSupplier()
        }
        override fun invoke() {}
    }

    // Logger named after the enclosing class, without the inner class suffix
val logger: r.a = {
        var name = UnitSupplier.instance.javaClass.name
        if (name.contains("Kt$")) {
            // Checked before "$" because such names contain both: "app.FooKt$x" gives "app.Foo".
            name = name.substringBefore("Kt$")
        } else if (name.contains("$")) {
            // "app.LoggerHolder$UnitSupplier" gives "app.LoggerHolder".
            name = name.substringBefore("$")
        }
        val slf4jLogger = LoggerFactory.getLogger(name)
        if (slf4jLogger is LocationAwareLogger) r.c.a(slf4jLogger) else r.c.b(slf4jLogger)
    }()   
}
