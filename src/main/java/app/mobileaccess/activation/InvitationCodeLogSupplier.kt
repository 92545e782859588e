package app.mobileaccess.activation

/**
 * Built only when invoked, so the fragment is read at log time.
 */
class InvitationCodeLogSupplier(val fragment: MobileAccessActivationFragment) : () -> String {
        override fun invoke(): String {
            // The code itself is a credential, so only its presence is logged
            return ">>>>HID invitationCode = ${if (fragment.invitationCode.isNullOrEmpty()) "<empty>" else "<redacted>"}"
        }
    }
