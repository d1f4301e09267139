/*
 * Shows one shared dataList that mixes Title headers and LocalSubtitle rows, picking each row's
 * layout from the element's runtime type. A tap on a row changes the isSelected flag on the list
 * items themselves, asks for the changed rows to be rebound, and then passes the tapped item to
 * callback. bindTo reads the flag back to choose white on primary or grey colors. selected marks a
 * row by its fullPath from outside, reports it the same way and scrolls to it after a delay.
 * getAdapterData hands out the same list the rows are bound from.
 */
package com.valmeren.mysubscence.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.databinding.ItemLocalSubtitleBinding
import com.valmeren.mysubscence.databinding.ItemSubtitleHeaderBinding
import com.valmeren.mysubscence.model.LocalSubtitle
import com.valmeren.mysubscence.model.Title
import com.valmeren.mysubscence.utilities.helper.CenterSmoothScroller
import com.yuyang.stickyheaders.AdapterDataProvider

class SubtitleAdapter (val context: Context?, internal val dataList:ArrayList<Any>): RecyclerView.Adapter<SubtitleAdapter.BaseViewHolder>(),AdapterDataProvider{
    open class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    /**
     * Gets every row tap, whether the row was just selected or just deselected, and the match that
     * selected finds.
     */
    var callback : LocalSubtitleClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 0 comes from getItemViewType for a LocalSubtitle, and any other value gets the
        // header layout.
        return if(viewType == 0){
            val binding = DataBindingUtil.inflate<ItemLocalSubtitleBinding>(LayoutInflater.from(parent.context), R.layout.item_local_subtitle,parent,false)
            ItemViewHolder(binding)
        } else{
            val binding = DataBindingUtil.inflate<ItemSubtitleHeaderBinding>(LayoutInflater.from(parent.context), R.layout.item_subtitle_header,parent,false)
            HeaderViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The casts match getItemViewType, because an ItemViewHolder is only created for positions
        // that hold a LocalSubtitle.
        if(holder is ItemViewHolder){
            holder.bindTo(dataList[position] as LocalSubtitle)
        }else if(holder is HeaderViewHolder){
            holder.bindTo(dataList[position] as Title)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that is not a LocalSubtitle gets type 1, so onBindViewHolder casts it to
        // Title.
        return if(dataList[position] is LocalSubtitle){
            0
        }else 1
    }

    private class HeaderViewHolder(private val binding: ItemSubtitleHeaderBinding): BaseViewHolder(binding.root){
        fun bindTo(title: Title){
            binding.title = title
        }
    }

    /**
     * This is an inner class so that the click handler can reach dataList, context, callback and
     * the notify methods of the adapter.
     */
    inner class ItemViewHolder(private val binding: ItemLocalSubtitleBinding): BaseViewHolder(binding.root){
        init {
            binding.root.setOnClickListener {
                // Example: row 3 is selected and row 5 is tapped. The loop clears row 3, stops at
                // the first selected row it finds, and then row 5 is set. Tapping row 5 again only
                // clears it, which leaves no row selected.
                if(!(dataList[adapterPosition] as LocalSubtitle).isSelected){
                    for(i in dataList.indices){
                        if(dataList[i] is LocalSubtitle){
                            if((dataList[i] as LocalSubtitle).isSelected){
                                (dataList[i] as LocalSubtitle).isSelected = false
                                notifyItemChanged(i)
                                break
                            }
                        }
                    }
                    (dataList[adapterPosition] as LocalSubtitle).isSelected = true
                    notifyItemChanged(adapterPosition)
                }else{
                    (dataList[adapterPosition] as LocalSubtitle).isSelected = false
                    notifyItemChanged(adapterPosition)
                }
                // This runs after the flags are changed, so the listener sees the item's new
                // isSelected value.
                callback?.onSelectSubtitle(dataList[adapterPosition] as LocalSubtitle)
            }
        }
        fun bindTo(item: LocalSubtitle){
            binding.subtitle = item
            // The colors follow the isSelected flag, which the click handler and selected set
            // before they call notifyItemChanged. With a null context no colors are set, and the
            // view keeps the ones it had before.
            if((dataList[adapterPosition] as LocalSubtitle).isSelected){
                context?.let {
                    binding.imageView9.setColorFilter(ContextCompat.getColor(it, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN)
                    binding.textView18.setTextColor(ContextCompat.getColor(it, R.color.white))
                    val color = ContextCompat.getColor(it, R.color.colorPrimary)
                    binding.root.setBackgroundColor(color)
                }
            }else{
                context?.let {
                    binding.imageView9.setColorFilter(ContextCompat.getColor(it, R.color.grey_500), android.graphics.PorterDuff.Mode.SRC_IN)
                    binding.textView18.setTextColor(ContextCompat.getColor(it, R.color.grey_500))
                    val color = ContextCompat.getColor(it, R.color.grey_100)
                    binding.root.setBackgroundColor(color)
                }
            }
        }
    }

    /**
     * Returns the same list the adapter binds from, so positions here match the adapter's
     * positions.
     */
    override fun getAdapterData(): List<*> = dataList

    interface LocalSubtitleClickListener{
        fun onSelectSubtitle(subtitle: LocalSubtitle)
    }

    /**
     * Marks only the first LocalSubtitle whose fullPath equals path and then stops, and the flags
     * on other rows are not changed. If no row matches, nothing is marked, reported or scrolled.
     */
    fun selected(path: String,recyclerView: RecyclerView){
        for((index,item) in dataList.withIndex()){
            if(item is LocalSubtitle){
                if(item.fullPath == path){
                    item.isSelected = true
                    callback?.onSelectSubtitle(item)
                    // Scroll the selected item to the center once the list has settled
                    Handler().postDelayed(
                        object : Runnable {
                            override fun run() {
                                // The scroller is given the row's index as its target and is
                                // started on the RecyclerView's layout manager. If no layout
                                // manager is set, nothing scrolls.
                                val smoothScroller = CenterSmoothScroller(context)
                                smoothScroller.targetPosition = index
                                recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                            }
                        }, 300)

                    notifyItemChanged(index)
                    break
                }
            }
        }

    }
}
