/*
 * Parcelable tree node: an event with name, image id and color code plus an optional list of child
 * events. writeToParcel writes the scalars then the list, and the Parcel constructor reads them
 * back in the same order, recursing into Event(parcel) for each child, so a nested tree flattens
 * into one stream.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class Event(
        private var name: String,
        private var imageId: Int,
        private var colorCode: Int,
        private var categoryList: ArrayList<Event>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() != 0) {
            // A non-zero marker means a list follows: its size, then each child; an empty list (1,
            // 0) comes back empty rather than null.
            val listSize = parcel.readInt()
            ArrayList<Event>(listSize).apply {
                for (i in 0 until listSize) {
                    add(Event(parcel))
                }
            }
        } else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(imageId)
        dest.writeInt(colorCode)
        // A null list writes only 0; a list of two writes 1, 2, then both children in full.
        if (categoryList != null) {
            dest.writeInt(1)
            dest.writeInt(categoryList!!.size)
            categoryList!!.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(parcel)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
