package app.config

import com.jalletia.psa.visitor.App

class AppConfig (val application: App ) {
    /**
     * Fixed at 1 for every instance.
     */
    val version : Int = 1
}
