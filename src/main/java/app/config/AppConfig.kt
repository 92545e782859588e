package app.config

import com.jalletia.psa.visitor.App

class AppConfig (@JvmField val app: App ) {
    /**
     * Fixed at 1 for every instance.
     */
    val version : Int = 1

    /**
     * The most requests the HTTP client runs at once; the same value as version.
     */
    @JvmField val maxRequests: Int = version
}
