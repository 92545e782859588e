/*
 * Builds a Retrofit service for ActivationApi once and shares it. The service uses the OkHttp
 * client held in the MobileAccessManager configuration. The first getInstance call runs init,
 * which needs MobileAccessManager.sharedConfiguration to be set beforehand and otherwise throws.
 */
package app.hid.api

import app.mobileaccess.activation.ConfigLogHolder
import app.mobileaccess.activation.MobileAccessManager
import app.mobileaccess.activation.ManagerLogMessage
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient private constructor() {

    companion object{
        fun getInstance(): ApiClient{
            if (instance == null) {
                instance = ApiClient()
            }
            return instance!!
        }

        private var  instance: ApiClient? = null
    }

    val client: OkHttpClient

    val service: ActivationApi

    init {
        val sharedConfiguration = MobileAccessManager.sharedConfiguration ?: throw IllegalArgumentException("Mobile Access Manager requires configuration")

        // The manager is either created from the shared configuration or given that configuration.
        // In both cases, the client read below comes from the current shared configuration.
        if(MobileAccessManager.instance == null){
            MobileAccessManager.instance = MobileAccessManager(sharedConfiguration)
            ConfigLogHolder.log.debug(ManagerLogMessage.INSTANCE_CREATED)
        }else{
            ConfigLogHolder.log.debug(ManagerLogMessage.CONFIGURATION_UPDATED)
            MobileAccessManager.instance!!.configuration = sharedConfiguration
        }
        client = MobileAccessManager.instance!!.configuration.okHttpClient

        // ActivationApi takes its address through @Url. An absolute URL passed by the caller
        // replaces this base, and a relative one is resolved against it.
        service = Retrofit.Builder()
            .baseUrl("https://backend.example")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(client)
            .build()
            .create(ActivationApi::class.java)
    }

}
