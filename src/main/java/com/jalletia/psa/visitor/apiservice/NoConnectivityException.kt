package com.jalletia.psa.visitor.apiservice

import java.io.IOException

// No Connection Exception when user have not established proper connection
class NoConnectivityException : IOException() {
    /**
     * IOException() is built with no message, so this returns null.
     */
    override val message: String?
        get() = super.message

}
