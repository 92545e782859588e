package com.jalletia.common.model

/**
 * Outcome of a backend call carried by a Resource.
 */
enum class Status {
    SUCCESS,
    ERROR
}
