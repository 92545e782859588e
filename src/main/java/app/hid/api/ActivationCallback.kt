package app.hid.api

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.PagedResult
import app.model.Resource
import app.mobileaccess.activation.AppStrings
import app.util.toErrorMessage
import com.google.gson.JsonObject
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts each activation outcome to liveData, and error results never carry data.
 */
class ActivationCallback(
    private val viewModel: ActivationViewModel,
    private val liveData: MutableLiveData<Resource<JsonObject>>
) : Callback<PagedResult<JsonObject>> {

    override fun onResponse(call: Call<PagedResult<JsonObject>>, response: Response<PagedResult<JsonObject>>) {
        if(response.isSuccessful){
            // A successful response must have a body, or this throws NullPointerException.
            var activation = Resource.success(response.body()!!.entity)
            liveData.i(activation)
        }else{
            // When there is no error body, the posted error message is null.
            val error = response.errorBody()
            ApiLogHolder.log.b { "Failed to update to backend for activation ${error?.toErrorMessage(response.code())}" }
            liveData.i(Resource.error(error?.toErrorMessage(response.code()), null))
        }
    }

    override fun onFailure(call: Call<PagedResult<JsonObject>>, t: Throwable) {
        ApiLogHolder.log.l(t) { "Failed to update to backend for activation ${t.localizedMessage}" }
        // Timeouts get a localized app string; other failures use the throwable's own message,
        // possibly null.
        if (t is SocketTimeoutException) {
            liveData.i(Resource.error(viewModel.getApplication<Application>().getString(AppStrings.connection_time_out), null))
        } else {
            liveData.i(Resource.error(t.localizedMessage, null))
        }
    }

}
