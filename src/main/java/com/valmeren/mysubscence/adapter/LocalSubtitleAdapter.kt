/*
 * RecyclerView adapter that lists LocalSubtitle entries from a fixed ArrayList, binding each one
 * to an item_local_subtitle row by position.
 */
package com.valmeren.mysubscence.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.databinding.ItemLocalSubtitleBinding
import com.valmeren.mysubscence.model.LocalSubtitle
import com.valmeren.mysubscence.utilities.layout.SubtitleClickListener

class LocalSubtitleAdapter(private val dataList:ArrayList<LocalSubtitle>) : RecyclerView.Adapter<LocalSubtitleAdapter.ItemViewHolder>() {
    var callback : SubtitleClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemLocalSubtitleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_local_subtitle, parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * The item is looked up by position at bind time, so any change to dataList must be followed
     * by a notify call on the adapter.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataList[position]
        holder.bindTo(item, callback)
    }

    class ItemViewHolder(private val binding: ItemLocalSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the data-binding variable is set here; what the row shows comes from the
         * expressions in the layout.
         */
        fun bindTo(item: LocalSubtitle, callback: SubtitleClickListener?) {
            binding.subtitle = item
        }
    }

    /**
     * Tracks dataList directly, so the count and bound rows stay in step only while the list and
     * notifications match.
     */
    override fun getItemCount() = dataList.size
}
