// Stand-in for the Origo SDK's OrigoMobileKey (SDK not served): an issued key and its card number.
package com.hid.origo.api;

public class OrigoMobileKey {
    private final String cardNumber;

    public OrigoMobileKey(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
