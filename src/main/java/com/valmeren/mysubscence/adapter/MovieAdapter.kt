/*
 * Paged RecyclerView adapter for Movie items. PagedListAdapter takes PagedList updates and uses
 * DIFF_CALLBACK to work out which rows changed. Each row is a data-bound item_movie, and taps go
 * to the ItemClickListener held in callback.
 */
package com.valmeren.mysubscence.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.databinding.ItemMovieBinding
import com.valmeren.mysubscence.model.Movie

class MovieAdapter : PagedListAdapter<Movie, MovieAdapter.ViewHolder>(DIFF_CALLBACK) {
    companion object{
        /**
         * Rows count as the same movie when their ids match and as unchanged when their titles
         * match, so a change in any other field does not redraw an existing row.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Movie> = object : DiffUtil.ItemCallback<Movie>() {
            override fun areItemsTheSame(oldItem: Movie, newItem: Movie): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Movie,
                newItem: Movie
            ): Boolean {
                return oldItem.title == newItem.title
            }
        }
    }

    /**
     * Must be assigned before the first row is bound; onBindViewHolder reads it, and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var callback : ItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemMovieBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_movie, parent, false)
        return ViewHolder(binding)
    }

    /**
     * With placeholders enabled, getItem returns null for a position whose page is not loaded yet,
     * which is why bindTo accepts Movie?.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //data-binding
        holder.bindTo(getItem(position), callback)
    }

    class ViewHolder(private val binding: ItemMovieBinding) :
        RecyclerView.ViewHolder(binding.root) {

            /**
             * A null movie is bound as is and still gets a click listener that passes null to
             * onClick.
             */
            fun bindTo(movie: Movie?, callback: ItemClickListener) {
                binding.movie = movie
                itemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View?) {
                        callback.onClick(movie)
                    }
                })
            }
        }

    /**
     * Also used by FilmSearchAdapter, where the same onClick receives non-null search results.
     */
    interface ItemClickListener{
        fun onClick(movie:Movie?)
    }
}
