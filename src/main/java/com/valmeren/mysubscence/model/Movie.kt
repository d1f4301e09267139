/*
 * Movie details that Gson decodes from the backend. The class is made Parcelable by writing a
 * marker int and then the whole object as JSON, which the creator parses back with Gson. Because
 * the same JSON shape is reused, the SerializedName keys control both the network and the parcel
 * paths.
 */
package com.valmeren.mysubscence.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class Movie : Parcelable {

    /**
     * All fields are nullable and start as null, so any key missing from the JSON leaves its field
     * null.
     */
    val description: String? = null
    val id: String? = null
    @SerializedName("imdb_rating")
    val imdbRating: String? = null
    val language: String? = null
    /**
     * Filled from the yt_trailer_code key, whatever the field name suggests.
     */
    @SerializedName("yt_trailer_code")
    val image: String? = null
    val runtime: String? = null
    val title: String? = null
    val year: String? = null
    val actors: String? = null
    val director: String? = null
    val writer: String? = null
    val genres: String? = null
    val production: String? = null
    @SerializedName("is_serie")
    val isSeries: Int? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A not-null marker, then the fields as the same JSON that Gson reads from the server.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        // Writing JSON carries every field at once, so a new field is parcelled without changing
        // this method.
        out.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Movie?> = object : Parcelable.Creator<Movie?> {
            override fun createFromParcel(parcel: Parcel): Movie? {
                val notNull = parcel.readInt()
                // A zero marker gives null. writeToParcel always writes 1, so a parcelled Movie
                // always comes back non-null, rebuilt from its JSON.
                return if (notNull != 0) Gson().fromJson(parcel.readString(), Movie::class.java) else null
            }

            override fun newArray(size: Int): Array<Movie?> {
                return arrayOfNulls(size)
            }
        }
    }
}
