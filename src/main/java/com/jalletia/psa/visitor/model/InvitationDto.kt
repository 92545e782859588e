/*
 * Parcelable carrying an invitation's visitor data where every field may be null. The two ids and
 * two booleans are each written as an int presence marker plus value, the three strings through
 * writeString, and the Parcel constructor reads all of them back in that exact order.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class InvitationDto(
    private var invitationId: Long?,
    private var visitorId: Long?,
    private var email: String?,
    private var name: String?,
    private var isRepeat : Boolean?,
    private var isVerified: Boolean?,
    private var mobileNumber: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // invitationId 10 writes 1, 10; null writes a single 0.
        if (this.invitationId != null){
            dest.writeInt(1)
            dest.writeLong(this.invitationId!!)
        }else{
            dest.writeInt(0)
        }

        // visitorId follows with its own marker, so two null ids write 0, 0.
        if (this.visitorId != null){
            dest.writeInt(1)
            dest.writeLong(this.visitorId!!)
        }else{
            dest.writeInt(0)
        }

        dest.writeString(this.email)
        dest.writeString(this.name)

        // isRepeat true writes 1, 1, false writes 1, 0, null writes 0; isVerified below uses the
        // same scheme.
        if (this.isRepeat != null){
            dest.writeInt(1)
            dest.writeInt(if (this.isRepeat!!) 1 else 0)
        }else{
            dest.writeInt(0)
        }

        if (this.isVerified != null){
            dest.writeInt(1)
            dest.writeInt(if (this.isVerified!!) 1 else 0)
        }else{
            dest.writeInt(0)
        }

        // mobileNumber comes last, after both boolean blocks, matching the constructor's final
        // readString.
        dest.writeString(this.mobileNumber)
    }

    companion object CREATOR : Parcelable.Creator<InvitationDto> {
        override fun createFromParcel(parcel: Parcel): InvitationDto {
            return InvitationDto(parcel)
        }

        override fun newArray(size: Int): Array<InvitationDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Arguments are evaluated left to right, so each marker read happens just before its value,
     * matching the write order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    )
}
