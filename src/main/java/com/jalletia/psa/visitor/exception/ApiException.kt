/*
 * Response exception that also carries an ErrorEnvelope; the Retrofit response goes to
 * ResponseException.
 */
package com.jalletia.psa.visitor.exception

import com.jalletia.psa.visitor.envelope.ErrorEnvelope
import retrofit2.Response

class ApiException constructor(
        val errorEnvelope: ErrorEnvelope,
        response: Response<*>
) : ResponseException(response)
