/*
 * Stores nine paging counters and flags and moves them across components via Parcel. Ints and
 * booleans are interleaved in a fixed sequence, with booleans encoded as 1 or 0, and the Parcel
 * constructor must consume them in exactly the order writeToParcel produces them.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class Page (
        private val totalElements: Int,
        private val first: Boolean,
        private val totalPages: Int,
        private var numberOfElements: Int,
        private val last: Boolean,
        private val hasNext: Boolean,
        private val size: Int,
        private val hasPrevious: Boolean,
        private val number: Int
) : Parcelable {
    /**
     * All nine slots are ints, so a misordered read would not fail; it would silently put, for
     * example, totalPages into first, which then becomes true for any nonzero page count.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalElements)
        parcel.writeInt(if (first) 1 else 0)
        parcel.writeInt(totalPages)
        parcel.writeInt(numberOfElements)
        parcel.writeInt(if (last) 1 else 0)
        parcel.writeInt(if (hasNext) 1 else 0)
        parcel.writeInt(size)
        parcel.writeInt(if (hasPrevious) 1 else 0)
        parcel.writeInt(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            return Page(parcel)
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }
}
