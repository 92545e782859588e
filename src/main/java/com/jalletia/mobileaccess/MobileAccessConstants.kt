package com.jalletia.mobileaccess

/**
 * Values shared by the mobile access screens.
 */
object MobileAccessConstants {
    /**
     * The card status shown on the mobile access card.
     */
    enum class MOBILE_CARD_STATUS(val status: String) {
        NOT_ACTIVATED("Not Activated"),
        PENDING("Pending"),
        ACTIVATED("Activated")
    }
}
