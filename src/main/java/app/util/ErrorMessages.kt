package app.util

import com.google.gson.JsonParser
import okhttp3.ResponseBody

/**
 * The "message" of a JSON error body, else a text naming the HTTP code. Reads the body, so it can
 * be called once per body.
 */
fun ResponseBody.toErrorMessage(code: Int): String {
    val message = try {
        JsonParser.parseString(string()).asJsonObject.get("message")?.asString
    } catch (e: Exception) {
        null
    }
    return if (message.isNullOrEmpty()) "Request failed with HTTP $code" else message
}
