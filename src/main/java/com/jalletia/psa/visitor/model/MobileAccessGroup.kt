/*
 * Carries one group record between Android components by flattening it into a Parcel and
 * rebuilding it from the same sequence. writeToParcel writes the nine properties in declaration
 * order, the Parcel constructor reads them back in that order, and CREATOR is the hook the
 * platform calls to rebuild single instances and arrays.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable

class MobileAccessGroup (
        var id: Long,
        var name: String?,
        var description: String?,
        var tenantName: String?,
        var unitNo: String?,
        var selected: Boolean,
        var installationId: String,
        var sync: String?,
        var eventStartDate: String?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly: selected comes back from an int where any nonzero
     * value means true, and installationId is asserted non-null, so a parcel holding null in that
     * slot throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(tenantName)
        parcel.writeString(unitNo)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(installationId)
        parcel.writeString(sync)
        parcel.writeString(eventStartDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileAccessGroup> {
        override fun createFromParcel(parcel: Parcel): MobileAccessGroup {
            return MobileAccessGroup(parcel)
        }

        override fun newArray(size: Int): Array<MobileAccessGroup?> {
            return arrayOfNulls(size)
        }
    }
}
