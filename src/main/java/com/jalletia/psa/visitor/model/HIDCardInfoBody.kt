/*
 * Parcelable body holding an optional list of HIDCard invitations; writeToParcel emits a presence
 * marker, the size and each card in turn, and the Parcel constructor rebuilds an ArrayList by
 * reading that many cards back.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class HIDCardInfoBody(private var hidInvitationList: List<HIDCard>?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0; three cards write 1, 3, then three full card layouts; an
        // empty list writes 1, 0 and reads back empty, not null.
        if (this.hidInvitationList != null){
            dest.writeInt(1)
            dest.writeInt(this.hidInvitationList!!.size)
            this.hidInvitationList!!.forEach {
                it.writeToParcel(dest, 0)
            }
        }else{
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<HIDCardInfoBody> {
        override fun createFromParcel(parcel: Parcel): HIDCardInfoBody {
            return HIDCardInfoBody(parcel)
        }

        override fun newArray(size: Int): Array<HIDCardInfoBody?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0){
            val listSize = parcel.readInt()
            ArrayList<HIDCard>(listSize).apply {
                for (i in 0 until listSize){
                    add(HIDCard(parcel))
                }
            }
        } else null
    )
}
