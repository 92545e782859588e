/*
 * Describes an access credential and flattens it into a Parcel so it can be passed between
 * components or nested inside RSVPPublicDTO, which embeds it twice. Strings are written directly
 * because Parcel stores null strings itself, while the nullable Long and the five nullable
 * Booleans need a flag int ahead of the value. writeToParcel and the Parcel constructor share one
 * order, and CREATOR rebuilds instances from that sequence.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

data class RSVPAccessDTO (
    private var id: Long?,
    private var photoUrl: String?,
    private var cardNo: String?,
    private var disclaimer: String?,
    private var activationCode: String?,
    private var active: Boolean?,
    private var enable: Boolean?,
    private var isKiosk: Boolean?,
    private var default: Boolean?,
    private var accessGranted: Boolean?,
    private var status: String?,
    private var seosId: String?
) : Parcelable {
    // Nullable values are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * The nullable id is copied into a local val so the smart cast to Long holds; a var property
     * cannot be smart cast, since it could change between the null check and the write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(photoUrl)
        parcel.writeString(cardNo)
        parcel.writeString(disclaimer)
        parcel.writeString(activationCode)
        // Each nullable Boolean costs one or two ints: active = true writes 1 then 1, false writes
        // 1 then 0, and null writes only 0, which the constructor reads as absent and so skips the
        // second read.
        val active = this.active
        if (active != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (active) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val enable = this.enable
        if (enable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (enable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val isKiosk = this.isKiosk
        if (isKiosk != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isKiosk) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val default = this.default
        if (default != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (default) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val accessGranted = this.accessGranted
        if (accessGranted != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (accessGranted) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        parcel.writeString(seosId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RSVPAccessDTO> {
        override fun createFromParcel(parcel: Parcel): RSVPAccessDTO {
            return RSVPAccessDTO(parcel)
        }

        override fun newArray(size: Int): Array<RSVPAccessDTO?> {
            return arrayOfNulls(size)
        }
    }
}
