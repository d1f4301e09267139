/*
 * Parcelable record of a subtitle file stored on the device, holding the film name, the file name
 * and an optional full path. It also has a mutable selection flag.
 */
package com.valmeren.mysubscence.model

import android.os.Parcel
import android.os.Parcelable

class LocalSubtitle(val filmName: String?, val fileName: String?, val fullPath: String? = null) : Parcelable {

    /**
     * Not written to the parcel, so a copy rebuilt from it always starts unselected.
     */
    var isSelected: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the three readString calls in createFromParcel. Null strings
     * survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.filmName)
        parcel.writeString(this.fileName)
        parcel.writeString(this.fullPath)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalSubtitle> {
            override fun createFromParcel(parcel: Parcel): LocalSubtitle {
                return LocalSubtitle(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<LocalSubtitle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
