package app.model

import com.jalletia.common.model.Status

/**
 * A backend result: SUCCESS with its data, or ERROR with a message.
 */
class Resource<T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String?, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)
    }
}
