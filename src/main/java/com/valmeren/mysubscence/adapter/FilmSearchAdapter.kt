/*
 * RecyclerView adapter that shows a fixed ArrayList of Movie search results as data-bound
 * item_search_movie rows and reports row taps through MovieAdapter's ItemClickListener. Rows are
 * read from the list by position on every bind.
 */
package com.valmeren.mysubscence.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.databinding.ItemSearchMovieBinding
import com.valmeren.mysubscence.model.Movie

class FilmSearchAdapter(private val dataList:ArrayList<Movie>) : RecyclerView.Adapter<FilmSearchAdapter.ItemViewHolder>() {
    /**
     * May stay null, and taps are then ignored. It is read at bind time, so a listener set later
     * reaches only rows bound after that.
     */
    var callback: MovieAdapter.ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemSearchMovieBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_search_movie, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataList[position]
        holder.bindTo(item, callback)
    }

    class ItemViewHolder(private val binding: ItemSearchMovieBinding) :
        RecyclerView.ViewHolder(binding.root) {

            /**
             * Each bind replaces the row's click listener, so a recycled row always reports the
             * movie it currently shows.
             */
            fun bindTo(item: Movie, callback: MovieAdapter.ItemClickListener?) {
                binding.search = item

                binding.root.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View?) {
                        callback?.onClick(item)
                    }
                })
            }
        }

    override fun getItemCount()= dataList.size


}
