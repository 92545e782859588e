/*
 * Carries four project strings between Android components through a Parcel. writeToParcel and
 * ProjectInfoCreator must agree on field order.
 */
package app.hid.parcel

import android.os.Parcel
import android.os.Parcelable

class ProjectInfo(
    val apiKey: String,
    val projectCode: String,
    val projectName: String,
    val version: String,
    ) : Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectInfo> = ProjectInfoCreator()
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // The order here is apiKey, projectCode, projectName, version. createFromParcel reads the
    // values back positionally in that same order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(apiKey)
            writeString(projectCode)
            writeString(projectName)
            writeString(version)
        }
    }
}

class ProjectInfoCreator: Parcelable.Creator<ProjectInfo> {
    override fun createFromParcel(source: Parcel): ProjectInfo {
        // Each string is asserted non-null, so a parcel holding a null string makes this throw.
        return ProjectInfo(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)
    }

    override fun newArray(size: Int): Array<out ProjectInfo?> {
        return arrayOfNulls(size)
    }

}
