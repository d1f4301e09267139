/*
 * Parcelable snapshot of a download's progress percentage and its current and total byte counts.
 * Android components can pass it between each other in a Bundle or Intent.
 */
package com.valmeren.mysubscence.model

import android.os.Parcel
import android.os.Parcelable

data class Download(val progress: Int, val currentFileSize: Long, val totalFileSize: Long) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, which reads the int first and
     * then the two longs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.progress)
        parcel.writeLong(this.currentFileSize)
        parcel.writeLong(this.totalFileSize)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Download> {
            override fun createFromParcel(parcel: Parcel): Download {
                return Download(parcel.readInt(), parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<Download?> {
                return arrayOfNulls(size)
            }
        }
    }
}
