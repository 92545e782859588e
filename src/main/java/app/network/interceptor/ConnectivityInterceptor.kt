/*
 * OkHttp interceptor that checks the active network before each request. With no active network,
 * or one that is not connected, it throws NoConnectivityException and the request is never sent.
 * Otherwise it passes a rebuilt copy of the request down the chain.
 */
package app.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import com.jalletia.psa.visitor.apiservice.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor (val mContext: Context): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = cm.activeNetworkInfo
        if(activeNetworkInfo == null || !activeNetworkInfo.isConnected){
            throw NoConnectivityException()
        }else{
            val request = chain.request().newBuilder()
            return chain.proceed(request.build())
        }
    }

}
