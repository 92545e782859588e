package com.jalletia.psa.visitor.model

/**
 * Marker interface with no members, usable as a common type.
 */
interface ErrorResponse
