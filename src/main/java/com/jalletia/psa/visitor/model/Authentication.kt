/*
 * Parcelable holder of an id and three strings for a user. writeToParcel and the Parcel
 * constructor must keep the same field order, id, userName, fullName, accessType, or values land
 * in the wrong fields.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class Authentication(
    private var id: Long,
    private var userName: String,
    private var fullName: String,
    private var accessType: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.userName)
        dest.writeString(this.fullName)
        dest.writeString(this.accessType)
    }

    companion object CREATOR : Parcelable.Creator<Authentication> {
        override fun createFromParcel(parcel: Parcel): Authentication {
            return Authentication(parcel)
        }

        override fun newArray(size: Int): Array<Authentication?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each readString()!! throws NullPointerException if the parcel yields null for that string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )
}
