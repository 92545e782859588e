/*
 * Pairs a display name with an integer image identifier and parcels them as one string followed by
 * one int.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

data class SmartControlDevice(val name: String, val imageId: Int) : Parcelable {
    /**
     * The name is asserted non-null on read, so a parcel carrying null in that slot throws
     * NullPointerException instead of producing a device.
     */
    constructor(parcelIn: Parcel) : this(parcelIn.readString()!!, parcelIn.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(name)
        parcel?.writeInt(imageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartControlDevice> {
        override fun createFromParcel(parcel: Parcel): SmartControlDevice {
            return SmartControlDevice(parcel)
        }

        override fun newArray(size: Int): Array<SmartControlDevice?> {
            return arrayOfNulls(size)
        }
    }
}
