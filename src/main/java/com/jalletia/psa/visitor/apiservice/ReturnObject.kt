/*
 * Generic result holder pairing a list of entities, an optional single entity and its Page.
 */
package com.jalletia.psa.visitor.apiservice

import com.jalletia.psa.visitor.model.Page

data class ReturnObject<T>(
    val entities: List<T>,
    val entity: T?,
    val page: Page
) {
}
