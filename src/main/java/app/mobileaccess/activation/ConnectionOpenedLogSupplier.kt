/*
 * Supplies a fixed log message lazily, through one shared companion instance.
 */
package app.mobileaccess.activation

class ConnectionOpenedLogSupplier : () -> String {
        override fun invoke(): String {
            return ".onConnectionOpened()"
        }

        companion object {
            val instance = ConnectionOpenedLogSupplier()
        }
    }
