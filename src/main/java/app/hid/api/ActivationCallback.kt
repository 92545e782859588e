/*
 * Turns the outcome of an activation PUT into a Resource and posts it to the LiveData it was
 * given. A Retrofit call enqueued with this callback ends in one of the two methods: onResponse
 * for any HTTP reply, including error codes, and onFailure for network or conversion errors. The
 * view model is kept only to reach the Application for string resources.
 */
package app.hid.api

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.Resource
import app.util.toErrorMessage
import com.google.gson.JsonObject
import com.jalletia.psa.visitor.R
import com.jalletia.psa.visitor.apiservice.ReturnObject
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivationCallback(
    private val viewModel: ActivationViewModel,
    private val liveData: MutableLiveData<Resource<JsonObject>>
) : Callback<ReturnObject<JsonObject>> {

    override fun onResponse(call: Call<ReturnObject<JsonObject>>, response: Response<ReturnObject<JsonObject>>) {
        if(response.isSuccessful){
            // A successful reply must carry a body, because the non-null assertion throws if it is
            // missing. The entity inside is what observers receive.
            var activation = Resource.success(response.body()!!.entity)
            liveData.postValue(activation)
        }else{
            // Builds the message from the error body and the HTTP code. It is null when there is
            // no error body, and then a null message is posted.
            val error = response.errorBody()?.toErrorMessage(response.code())
            ApiLogHolder.log.debug { "Failed to update to backend for activation $error" }
            liveData.postValue(Resource.error(error, null))
        }
    }

    override fun onFailure(call: Call<ReturnObject<JsonObject>>, t: Throwable) {
        ApiLogHolder.log.error(t) { "Failed to update to backend for activation ${t.localizedMessage}" }
        // Timeouts get a localized string from app resources. Every other failure passes on the
        // throwable's own message.
        if (t is SocketTimeoutException) {
            liveData.postValue(Resource.error(viewModel.getApplication<Application>().getString(R.string.connection_time_out), null))
        } else {
            liveData.postValue(Resource.error(t.localizedMessage, null))
        }
    }

}
