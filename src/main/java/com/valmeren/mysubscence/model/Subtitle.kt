/*
 * Subtitle entry from the backend's subtitle list. Gson decodes it, and it is parcelled as a
 * marker int plus its JSON, using the same scheme as Movie. SerializedName maps the server's keys,
 * such as subscene_file and release_name, onto these fields.
 */
package com.valmeren.mysubscence.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class Subtitle : Parcelable {

    val id: Int? = null
    @SerializedName("subscene_link")
    val link: String? = null
    @SerializedName("imdb_code")
    val imdb: String? = null
    @SerializedName("number_episode")
    val episode: String? = null
    @SerializedName("number_season")
    val season: String? = null
    @SerializedName("subscene_file")
    val file: String? = null
    @SerializedName("release_name")
    val releaseName: String? = null
    /**
     * The only var field, so callers can set it after decoding. The new value travels in the
     * parcel JSON under the language key.
     */
    var language: String? = null
    @SerializedName("language_id")
    val languageId: Int? = null
    val owner: String? = null
    val positive: Int? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A not-null marker, then the fields as the same JSON that Gson reads from the server.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        // Field values, including any language set after decoding, travel together in one JSON
        // string.
        out.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subtitle?> = object : Parcelable.Creator<Subtitle?> {

            override fun createFromParcel(parcel: Parcel): Subtitle? {
                val notNull = parcel.readInt()
                // Returns null when the marker is zero. Otherwise Gson rebuilds every field from
                // the JSON string.
                return if (notNull != 0) Gson().fromJson(parcel.readString(), Subtitle::class.java) else null
            }

            override fun newArray(size: Int): Array<Subtitle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
