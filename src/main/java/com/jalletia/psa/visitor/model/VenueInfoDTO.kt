package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The venue of an RSVP event, parcelled inline by RSVPEventDTO; no screen reads its fields.
 */
class VenueInfoDTO() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VenueInfoDTO> {
        override fun createFromParcel(parcel: Parcel): VenueInfoDTO {
            return VenueInfoDTO(parcel)
        }

        override fun newArray(size: Int): Array<VenueInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}
