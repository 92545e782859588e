/*
 * Represents a visitor's RSVP response together with its event and access credentials, and
 * flattens that whole tree into one Parcel. writeToParcel writes its own fields, then appends an
 * RSVPEventDTO, two RSVPAccessDTO blocks and an RSVPQRDTO, each behind a presence flag; the Parcel
 * constructor reads them back in the same order through each class's CREATOR.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class RSVPPublicDTO (
    private var isAccepted: Boolean,
    private var isRejected: Boolean?,
    private var isCancelled: Boolean?,
    private var visitorIcName: String?,
    private var visitorContactNo: String?,
    private var eventId: Long?,
    private var token: String?,
    private var eventDTO: RSVPEventDTO?,
    private var facialAccessDto: RSVPAccessDTO?,
    private var mobileAccessDTO: RSVPAccessDTO?,
    private var qrAccessDTO: RSVPQRDTO?
) : Parcelable {
    // Nullable values are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) RSVPEventDTO.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) RSVPAccessDTO.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) RSVPAccessDTO.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) RSVPQRDTO.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * isAccepted is non-nullable and written as a bare 1 or 0, unlike isRejected and isCancelled,
     * which put a flag int first; for example isAccepted = true, isRejected = null, isCancelled =
     * false writes 1, 0, 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isAccepted) 1 else 0)
        val isRejected = this.isRejected
        if (isRejected != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isRejected) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val isCancelled = this.isCancelled
        if (isCancelled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isCancelled) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(visitorIcName)
        parcel.writeString(visitorContactNo)
        val eventId = this.eventId
        if (eventId != null) {
            parcel.writeInt(1)
            parcel.writeLong(eventId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(token)
        val eventDTO = this.eventDTO
        if (eventDTO != null) {
            parcel.writeInt(1)
            // Nested objects are written with flags 0 rather than the caller's flags, so their
            // layout is the same however this outer object is written.
            eventDTO.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // facialAccessDto and mobileAccessDTO share the RSVPAccessDTO type, so only their position
        // tells them apart; the constructor assigns the first access block to facial and the
        // second to mobile, and swapping these writes would silently exchange them.
        val facialAccessDto = this.facialAccessDto
        if (facialAccessDto != null) {
            parcel.writeInt(1)
            facialAccessDto.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val mobileAccessDTO = this.mobileAccessDTO
        if (mobileAccessDTO != null) {
            parcel.writeInt(1)
            mobileAccessDTO.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val qrAccessDTO = this.qrAccessDTO
        if (qrAccessDTO != null) {
            parcel.writeInt(1)
            qrAccessDTO.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RSVPPublicDTO> {
        override fun createFromParcel(parcel: Parcel): RSVPPublicDTO {
            return RSVPPublicDTO(parcel)
        }

        override fun newArray(size: Int): Array<RSVPPublicDTO?> {
            return arrayOfNulls(size)
        }
    }
}
