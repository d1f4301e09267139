/*
 * Pages a full list of Subtitle items onto the screen COUNT at a time while a NestedScrollView is
 * scrolled near its bottom. dataList holds every item, filterDataList holds the rows shown, and
 * page counts how many items of dataList have been copied so far. The scroll listener sets
 * isLoadMore and calls requestNewData. That method appends a null loading row, and 300 ms later
 * replaces it with the next slice of dataList. Callers reset the list with clear and fill the
 * first page with update, and taps are sent to callback.
 */
package com.valmeren.mysubscence.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.databinding.ItemLoadingBinding
import com.valmeren.mysubscence.databinding.ItemSubtitleBinding
import com.valmeren.mysubscence.model.Subtitle
import com.google.android.material.appbar.AppBarLayout

class SubtitleAdapter2(
    internal val dataList:ArrayList<Subtitle>,
    internal val recyclerView: RecyclerView,
    nestedScrollView: NestedScrollView,
    private val articleAppBarLayout: AppBarLayout
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Blocks a second request while one is pending. It is set before requestNewData runs and
     * cleared only after rows are inserted or when no items are left.
     */
    internal var isLoadMore = false
    /**
     * Index in dataList of the next item to copy, which is also the number of items copied so far.
     */
    internal var page = 0
    /**
     * Nullable because a null element stands for the loading row.
     */
    internal var filterDataList: ArrayList<Subtitle?> = arrayListOf()

    companion object{
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
        // Number of items added by update and by each requestNewData.
        const val COUNT = 20
    }
    init {
        nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                view: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if(view.getChildAt(view.childCount - 1) !=null){
                    // diff is how far the last child can scroll. Example: content 3000 px high in
                    // a view 1000 px high gives a diff of 2000, so loading starts once scrollY
                    // reaches 2000 minus dimen_100.
                    val diff = view.getChildAt(view.childCount-1).measuredHeight-view.measuredHeight
                    if(!isLoadMore){
                        // Loading only starts while scrolling down, when scrollY grows past
                        // oldScrollY.
                        if ((scrollY >= diff-view.context.resources.getDimension(R.dimen.dimen_100)) && (scrollY > oldScrollY)){
                            isLoadMore = true
                            requestNewData()

                        }
                    }
                    // The app bar lies flat only at the very top and is raised by dimen_5 at any
                    // other scroll position.
                    if(scrollY == 0){
                        articleAppBarLayout.elevation = 0f
                    }else{
                        articleAppBarLayout.elevation = view.context.resources.getDimension(R.dimen.dimen_5)
                    }
                }
            }
        })
    }

    var callback : SubtitleSelectListener? = null

    /**
     * Only the rows shown and page are reset, and dataList is left as it is, so the next update
     * starts again from its first item.
     */
    fun clear(){
        page = 0
        filterDataList.clear()
        notifyDataSetChanged()
    }
    /**
     * Copies the first page from dataList into filterDataList, which is up to COUNT items. Call it
     * after clear, or the rows are appended to the old ones.
     */
    fun update(){
        // Example: 45 items give 20 rows and a page of 20, while 12 items give 12 rows and a page
        // of 12.
        page= if(dataList.size>COUNT){
            for(i in 0 until COUNT){
                filterDataList.add(dataList[i])
            }
            COUNT
        }else{
            filterDataList.addAll(dataList)
            dataList.size
        }
        // The range starts at 0, so it matches the new rows only when filterDataList was empty
        // before.
        notifyItemRangeInserted(0,page)
    }

    private fun requestNewData(){
        // When every item has already been copied, no row is added and the flag is cleared, so a
        // later scroll can try again.
        if(page < dataList.size){
            // A null entry is shown as the loading row
            filterDataList.add(null)
            notifyItemInserted(filterDataList.size - 1)
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    filterDataList.removeAt(filterDataList.size - 1)
                    // After removeAt, the new size is the index that the loading row had.
                    notifyItemRemoved(filterDataList.size)
                    // The insert starts at filterDataList.size, the index of the first new item.
                    val insertPosition = filterDataList.size
                    val itemCount : Int
                    // Example: with 45 items and page 20, 45 is above 40, so 20 items are added.
                    // With page 40, 45 is not above 60, so items 40 to 44 are added and itemCount
                    // is 5.
                    if(dataList.size > page + COUNT){
                        for(i in page until page+COUNT) {
                            filterDataList.add(dataList[i])
                        }
                        itemCount = COUNT
                    }else{
                        for(i in page until dataList.size) {
                            filterDataList.add(dataList[i])
                        }
                        itemCount = dataList.size - page
                    }

                    notifyItemRangeInserted(insertPosition,itemCount)
                    page += itemCount
                    // isLoadMore stays true until this posted message runs, which comes after the
                    // message that inserted the rows.
                    recyclerView.post(object : Runnable {
                        override fun run() {
                            isLoadMore = false
                        }
                    })

                }
            }, 300)
        }else{
            isLoadMore = false
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == VIEW_TYPE_ITEM){
            val binding = DataBindingUtil.inflate<ItemSubtitleBinding>(LayoutInflater.from(parent.context),
                R.layout.item_subtitle,parent,false)
            ItemViewHolder(binding)
        }else{
            val binding = DataBindingUtil.inflate<ItemLoadingBinding>(LayoutInflater.from(parent.context),R.layout.item_loading,parent,false)
            ItemLoadingHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row shows no data, so only item rows are bound.
        if(holder is ItemViewHolder){
            holder.bindTo(filterDataList[position])
        }else if(holder is ItemLoadingHolder){

        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null element is the loading placeholder that requestNewData adds.
        return if(filterDataList[position] == null){
            VIEW_TYPE_LOADING
        }else{
            VIEW_TYPE_ITEM
        }
    }

    /**
     * The casts rely on item rows never holding null, and adapterPosition gives the row's current
     * index in filterDataList.
     */
    inner class ItemViewHolder(private val binding: ItemSubtitleBinding): RecyclerView.ViewHolder(binding.root){
        init {
            binding.root.setOnClickListener {
                callback?.onSelectSubtitle(filterDataList[adapterPosition] as Subtitle)

            }
            // textOpen has its own listener, so a tap on it goes to onOpenSubtitle and not to
            // onSelectSubtitle.
            binding.textOpen.setOnClickListener {
                callback?.onOpenSubtitle(filterDataList[adapterPosition] as Subtitle)

            }
        }
        fun bindTo(item: Subtitle?){
            binding.subtitle = item
        }
    }
    inner class ItemLoadingHolder(private val binding : ItemLoadingBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return filterDataList.size
    }
    interface SubtitleSelectListener{
        fun onSelectSubtitle(subtitle: Subtitle)
        fun onOpenSubtitle(subtitle: Subtitle)
    }
}
