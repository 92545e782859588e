/*
 * Parcelable carrying a status, a message and an integer error code; the fields go out as two
 * strings then an int, and the Parcel constructor reads them in that order.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class Error(private var status: String,
            private var message: String,
            private var errorCode: Int): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.status)
        dest.writeString(this.message)
        dest.writeInt(this.errorCode)
    }

    companion object CREATOR : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error {
            return Error(parcel)
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both strings are forced non-null, so a null read throws; errorCode needs no presence marker
     * since Int cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )
}
