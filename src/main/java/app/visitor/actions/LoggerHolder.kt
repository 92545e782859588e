package app.visitor.actions

object LoggerHolder {
    val logger: r.a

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
        val slf4jLogger: u.c.b = u.c.c_2.f(name)
        // The wrapper depends on the concrete type of the returned logger.
        logger = if (slf4jLogger is u.c.h.a) r.c.a(slf4jLogger) else r.c.b(slf4jLogger)
    }

    private object UnitSupplier : () -> Unit {
        override fun invoke() {}
    }
}
