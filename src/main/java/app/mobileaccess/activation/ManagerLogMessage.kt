package app.mobileaccess.activation

/**
 * Logged whenever the shared MobileAccessManager is created or handed the current configuration.
 */
enum class ManagerLogMessage(private val text: String) : () -> String {
    INSTANCE_CREATED(">>>>>HID Mobile access manager created"),
    CONFIGURATION_UPDATED(">>>>>HID Updating mobile access manager configuration");

    override fun invoke(): String = text
}
