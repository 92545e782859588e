/*
 * Unchecked, open exception holding the Retrofit Response it was thrown for.
 */
package com.jalletia.psa.visitor.exception

import retrofit2.Response

open class ResponseException(val response: Response<*>) : RuntimeException()
