/*
 * Lazy log message that embeds the given OpeningStatus when invoked.
 */
package app.hid.status

import com.assaabloy.mobilekeys.api.ble.OpeningStatus

class OpeningStatusMessage(
    private val status: OpeningStatus
) : () -> String {
    override fun invoke(): String {
        return ".parseOpeningStatus() $status"
    }
}
