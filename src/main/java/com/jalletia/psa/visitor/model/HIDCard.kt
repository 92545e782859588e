/*
 * Parcelable record of twelve card fields, most of them nullable. Nullable strings go through
 * writeString, which encodes null itself, while the nullable id and enabled each get an int
 * presence marker first; the Parcel constructor reads every field back in the exact write order.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class HIDCard(
    private var id: Long?,
    private var invitationId: String?,
    private var invitationCode: String?,
    private var invitationStatus: String?,
    private var startDate: Long,
    private var expirationDate: Long,
    private var cardNumber: String?,
    private var partNumber: String?,
    private var credentialId: String?,
    private var enabled: Boolean?,
    private var sync:String?,
    private var appVersion: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Long? has no null encoding of its own, so a 1 marker precedes the value and a lone 0
        // stands for null; id 42 writes 1, 42.
        if (this.id != null){
            dest.writeInt(1)
            dest.writeLong(this.id!!)
        }else{
            dest.writeInt(0)
        }


        dest.writeString(this.invitationId)
        dest.writeString(this.invitationCode)
        dest.writeString(this.invitationStatus)
        // startDate and expirationDate are non-null longs, written directly with no marker.
        dest.writeLong(this.startDate)
        dest.writeLong(this.expirationDate)
        dest.writeString(this.cardNumber)
        dest.writeString(this.partNumber)
        dest.writeString(this.credentialId)
        // enabled takes two ints when present: true gives 1, 1, false gives 1, 0, and null gives
        // just 0.
        if (this.enabled != null){
            dest.writeInt(1)
            dest.writeInt(if (this.enabled!!) 1 else 0)
        }else{
            dest.writeInt(0)
        }
        dest.writeString(this.sync)
        dest.writeString(this.appVersion)
    }

    companion object CREATOR : Parcelable.Creator<HIDCard> {
        override fun createFromParcel(parcel: Parcel): HIDCard {
            return HIDCard(parcel)
        }

        override fun newArray(size: Int): Array<HIDCard?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads mirror writeToParcel in order; each marker read decides whether the following value is
     * read, so any mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString()
    )
}
