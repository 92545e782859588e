/*
 * Declares a single Retrofit PUT that sends a JSON body to a URL the caller supplies.
 */
package app.hid.api

import com.jalletia.psa.visitor.apiservice.ReturnObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface ActivationApi {
    @PUT
    fun activate(@Url url: String, @Body entry: JsonObject): Call<ReturnObject<JsonObject>>
}
