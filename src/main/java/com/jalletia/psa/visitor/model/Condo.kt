/*
 * Parcelable holder of a condo's id, name, code and estate type; CREATOR rebuilds it through the
 * Parcel constructor, which reads in the exact order writeToParcel writes.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class Condo(private var id: Long,
            private var name: String,
            private var code: String,
            private var estateType: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.name)
        dest.writeString(this.code)
        dest.writeString(this.estateType)
    }

    companion object CREATOR : Parcelable.Creator<Condo> {
        override fun createFromParcel(parcel: Parcel): Condo {
            return Condo(parcel)
        }

        override fun newArray(size: Int): Array<Condo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Read order must match writeToParcel: long id, then name, code, estateType; a null string
     * read fails with NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )
}
