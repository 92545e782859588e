/*
 * Two placements, LEFT and RIGHT, each holding an internal index, 0 and 2.
 */
package com.jalletia.psa.visitor.customview

enum class Location(internal val idx: Int) {
    LEFT(0), RIGHT(2)
}
