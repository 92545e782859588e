/*
 * Parcelable record of card detail fields whose id and two booleans may be null. Each of those is
 * written as an int presence marker followed, when present, by its value, while the nullable
 * strings rely on writeString; the Parcel constructor reads back in the same order.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class HIDCardDetailInfo(
    private var id: Long?,
    private var cardNo: String?,
    private var credentialId:  String?,
    private var active: Boolean?,
    private var type:String?,
    private var deviceId: String?,
    private var invitationToken: String?,
    private var emailNotify: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id 7 writes 1, 7; a null id writes only 0, leaving the stream one value shorter.
        if (this.id != null){
            dest.writeInt(1)
            dest.writeLong(this.id!!)
        } else{
            dest.writeInt(0)
        }
        dest.writeString(this.cardNo)
        dest.writeString(this.credentialId)
        // active true writes 1, 1; false writes 1, 0; null writes 0, so false and null stay
        // distinct.
        if (this.active != null){
            dest.writeInt(1)
            dest.writeInt(if (this.active!!) 1 else 0)
        }else{
            dest.writeInt(0)
        }
        dest.writeString(this.type)
        dest.writeString(this.deviceId)
        dest.writeString(this.invitationToken)
        // emailNotify uses the same marker scheme and is the last field, so it must also be the
        // constructor's final read.
        if (this.emailNotify != null){
            dest.writeInt(1)
            dest.writeInt(if (this.emailNotify!!) 1 else 0)
        }else{
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<HIDCardDetailInfo> {
        override fun createFromParcel(parcel: Parcel): HIDCardDetailInfo {
            return HIDCardDetailInfo(parcel)
        }

        override fun newArray(size: Int): Array<HIDCardDetailInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Kotlin evaluates constructor arguments left to right, so each marker readInt() happens just
     * before its value read, keeping reads aligned with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )
}
