/*
 * Parcelable pairing a platform string with an optional device token, written and read back as two
 * strings in that order.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class Device(private var devicePlatform: String,
             private var deviceToken: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.devicePlatform)
        dest.writeString(this.deviceToken)
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The token is read without !!, so a null token written by writeString comes back as null,
     * while a null platform would throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )
}
