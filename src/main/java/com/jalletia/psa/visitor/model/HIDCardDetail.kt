/*
 * Parcelable wrapper around a single HIDCard; it writes the card's fields with no marker of its
 * own, so its parcel layout equals HIDCard's and the Parcel constructor rebuilds the card straight
 * from it.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class HIDCardDetail(private var hidCard: HIDCard): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested card is written with flags 0, not the incoming flags.
        this.hidCard.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<HIDCardDetail> {
        override fun createFromParcel(parcel: Parcel): HIDCardDetail {
            return HIDCardDetail(parcel)
        }

        override fun newArray(size: Int): Array<HIDCardDetail?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        HIDCard(parcel))
}
