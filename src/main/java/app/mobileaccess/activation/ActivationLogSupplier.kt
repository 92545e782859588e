package app.mobileaccess.activation

/**
 * Fields are read at log time, and the invitation code is reduced to empty or redacted.
 */
class ActivationLogSupplier(val fragment: MobileAccessActivationFragment) : () -> String {
                override fun invoke(): String {
                    // The code itself is a credential, so only its presence is logged
                    return ">>>>HID .activateMobileAccessIfNeeded() invitationCode = ${if (fragment.invitationCode.isNullOrEmpty()) "<empty>" else "<redacted>"}, activationType=${fragment.activationType}, cardVersion=${fragment.cardVersion}"
                }


}
