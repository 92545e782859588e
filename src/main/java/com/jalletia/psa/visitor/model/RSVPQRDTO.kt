/*
 * Wraps one optional string and parcels it as a single string entry, which RSVPPublicDTO embeds
 * after a presence flag; a null content comes back as null.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class RSVPQRDTO (
    private var content: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RSVPQRDTO> {
        override fun createFromParcel(parcel: Parcel): RSVPQRDTO {
            return RSVPQRDTO(parcel)
        }

        override fun newArray(size: Int): Array<RSVPQRDTO?> {
            return arrayOfNulls(size)
        }
    }
}
