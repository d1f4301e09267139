/*
 * Data-binding adapters that layout XML attributes call to fill views. They load YouTube
 * thumbnails by video id through Glide, plain or with rounded corners, and set visibility from
 * whether a value is null. Others show comma-separated tags in a TagFlowLayout, tint a rating
 * icon, and show an underlined Open link when a subtitle file is in the app folder.
 */
package com.valmeren.mysubscence.adapter

import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.model.Subtitle
import com.valmeren.mysubscence.utilities.layout.Constants
import com.valmeren.mysubscence.utilities.utils.getSubtitleLocation
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * The URL is built from the id; example: id abc becomes vi/abc/0.jpg on the thumbnail host. With a
 * null or empty id nothing is loaded and the view keeps its previous image. A failed load shows
 * the no_image mipmap.
 */
@BindingAdapter("imageFromUrl")
fun bindImageFromUrl(view: ImageView, imageUrl: String?) {
    val url = "https://img.youtube.com/vi/$imageUrl/0.jpg"
    if (!imageUrl.isNullOrEmpty()) {
        Glide.with(view.context)
            .load(url)
            .error(R.mipmap.no_image)
            .into(view)
    }
}

/**
 * Same URL and empty check as imageFromUrl, but all corners are rounded with radius 45 and margin
 * 0, and no error image is set.
 */
@BindingAdapter("roundedImage")
fun bindRoundedImageFromUrl(view: ImageView, imageUrl: String?) {
    val url = "https://img.youtube.com/vi/$imageUrl/0.jpg"
    if (!imageUrl.isNullOrEmpty()) {
        Glide.with(view.context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(45, 0, RoundedCornersTransformation.CornerType.ALL)))
            .into(view)
    }
}

/**
 * A null value sets INVISIBLE, which keeps the view's layout space; any non-null string, even an
 * empty one, sets VISIBLE.
 */
@BindingAdapter("visibilityOrGone")
fun View.setVisibleOrGone(id :String?){
   visibility = if (id!=null){
        View.VISIBLE
    }else{
        View.INVISIBLE
    }
}

@BindingAdapter("duration")
fun setDuration(view: TextView, duration :String?){
    // toString on a null String? gives the text "null" rather than an empty field.
    view.text = duration.toString()
}

@BindingAdapter("flow")
fun flow(view: TagFlowLayout,group: String?){
    if (group == null) {
        view.visibility = View.INVISIBLE
    } else {
        // Example: "Action,Drama" gives the two tags Action and Drama; spaces after a comma are
        // kept in the tag text.
        val tags = group.split(",")
        val adapter = object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                // Inflated with view as parent for layout params but not attached, so
                // TagFlowLayout can add it itself.
                return (LayoutInflater.from(view.context)
                    .inflate(R.layout.item_genre, view, false) as TextView).apply { text = t }
            }
        }
        view.adapter = adapter
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("rate")
fun rate(view: ImageView,rate:Int?){
    // Only a rate of exactly 1 tints the icon yellow_600; null, 0, 2 or any other value tints it
    // grey_300. SRC_IN keeps the icon's shape and replaces its colour.
    if(rate==null||rate!=1){
        view.setColorFilter(
            ContextCompat.getColor(view.context, R.color.grey_300),
            PorterDuff.Mode.SRC_IN
        )
    }else{
        view.setColorFilter(
            ContextCompat.getColor(view.context, R.color.yellow_600),
            PorterDuff.Mode.SRC_IN
        )
    }
}

@BindingAdapter("showLocalSubtitle")
fun showLocalSubtitle(view: TextView, subtitle: Subtitle?){
    // When the app folder is missing, subtitle is never read, so null is accepted here; otherwise
    // it must be non-null or the !! throws.
    if(!Constants.APP_FOLDER.exists()){
        view.visibility = View.GONE
    }else{
        if(getSubtitleLocation(Constants.APP_FOLDER,subtitle!!)){
            view.visibility = View.VISIBLE
        }else{
            view.visibility = View.GONE
        }

        // Set whenever the folder exists, even when the view was just hidden; the span covers all
        // four characters.
        val spannableString = SpannableString("Open")
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        view.text = spannableString
    }
}
