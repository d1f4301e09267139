/*
 * ViewPager2 adapter that pages through fragments in the order addFragment registered them, with a
 * title kept at the same index.
 */
package com.valmeren.mysubscence.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragmentList = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Appends to both lists together so a fragment and its title share an index.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titles.add(title)
    }

    override fun getItemCount() = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    fun getTitle(position: Int) = titles[position]

}

/**
 * Page positions, valid only if the movie and TV fragments are added in this order.
 */
const val MOVIE_PAGE_INDEX = 0
const val TV_PAGE_INDEX = 1
