/*
 * Stateless value: every instance equals any other, all hash to 0, and toString always returns the
 * same fixed text.
 */
package com.jalletia.psa.visitor.envelope

class ErrorEnvelope {
    override fun equals(other: Any?): Boolean = this === other || other is ErrorEnvelope

    override fun hashCode(): Int {

        return 0

    }

    override fun toString(): String {
        return "ErrorEnvelope(httpCode=0, response=null)"
    }


}
