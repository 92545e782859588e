/*
 * Lets a notification record travel inside Intents or Bundles by writing its twelve properties to
 * a Parcel and reading them back in the same order. Its properties are private with no accessors
 * in this class, so here they are used only by the parcel round trip through writeToParcel, the
 * Parcel constructor and CREATOR.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class Notification (
        private val id: Long,
        private val createdDate: Long,
        private val createdBy: String,
        private val updatedDate: Long,
        private val updatedBy: String,
        private val userId: String,
        private val targetCondoId: Long,
        private val pushMessageType: String,
        private val subject: String,
        private val message: String,
        private val hidden: Boolean,
        private var acknowledge: Boolean
) : Parcelable {
    /**
     * Every string read is asserted non-null with !!, so a null in any of the six string slots
     * makes reconstruction throw NullPointerException; hidden and acknowledge come back from ints
     * where nonzero means true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(createdDate)
        parcel.writeString(createdBy)
        parcel.writeLong(updatedDate)
        parcel.writeString(updatedBy)
        parcel.writeString(userId)
        parcel.writeLong(targetCondoId)
        parcel.writeString(pushMessageType)
        parcel.writeString(subject)
        parcel.writeString(message)
        parcel.writeInt(if (hidden) 1 else 0)
        // acknowledge is the only var property, and its current value is what gets written, so a
        // change made before parceling survives the trip.
        parcel.writeInt(if (acknowledge) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
