/*
 * Describes an event and serialises it into a Parcel, embedding its optional InvitationDto and
 * VenueInfoDTO inline in the same stream. writeToParcel and the Parcel constructor walk one shared
 * sequence; nested objects are written through their own writeToParcel and read back through their
 * CREATOR, so this layout depends on those classes reading exactly what they write.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class RSVPEventDTO (
    private var eventId: Long?,
    private var eventName: String,
    private var from: Long,
    private var to: Long,
    private var address: String?,
    private var venue: String?,
    private var hostName: String?,
    private var hostContact: String?,
    private var message: String?,
    private var companyName: String?,
    private var invitationDto: InvitationDto?,
    private var eventType: String?,
    private var venueInfoDTO: VenueInfoDTO?
) : Parcelable {
    // Nullable values are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) InvitationDto.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) VenueInfoDTO.CREATOR.createFromParcel(parcel) else null) {
    }

    /**
     * eventName is the one non-null string, which the constructor asserts with !!, so a null there
     * throws NullPointerException; from and to are written as raw longs with no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val eventId = this.eventId
        if (eventId != null) {
            parcel.writeInt(1)
            parcel.writeLong(eventId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(eventName)
        parcel.writeLong(from)
        parcel.writeLong(to)
        parcel.writeString(address)
        parcel.writeString(venue)
        parcel.writeString(hostName)
        parcel.writeString(hostContact)
        parcel.writeString(message)
        parcel.writeString(companyName)
        // A null invitation writes a single 0 and nothing else, while a present one writes 1
        // followed by its whole nested layout, so the reader must check the flag before handing
        // the parcel to InvitationDto.CREATOR.
        val invitationDto = this.invitationDto
        if (invitationDto != null) {
            parcel.writeInt(1)
            invitationDto.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(eventType)
        val venueInfoDTO = this.venueInfoDTO
        if (venueInfoDTO != null) {
            parcel.writeInt(1)
            venueInfoDTO.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RSVPEventDTO> {
        override fun createFromParcel(parcel: Parcel): RSVPEventDTO {
            return RSVPEventDTO(parcel)
        }

        override fun newArray(size: Int): Array<RSVPEventDTO?> {
            return arrayOfNulls(size)
        }
    }
}
