/*
 * Builds the app's view models for ViewModelProvider and hands each one the shared PostAPI;
 * SettingModelView is the only one that also gets the PreferenceAPI. The requested class is
 * checked against eight known types in order, the first match is constructed, and any other class
 * fails with IllegalArgumentException.
 */
package com.valmeren.mysubscence

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valmeren.mysubscence.data.local.PreferenceAPI
import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.view.detail.DetailViewModel
import com.valmeren.mysubscence.view.local.LocalFileViewModel
import com.valmeren.mysubscence.view.main.MainViewModel
import com.valmeren.mysubscence.view.movie.MovieViewModel
import com.valmeren.mysubscence.view.search.SearchViewModel
import com.valmeren.mysubscence.view.searchDetail.SearchDetailViewModel
import com.valmeren.mysubscence.view.setting.SettingModelView
import com.valmeren.mysubscence.view.tv.TVViewModel

class SubscenceViewModelFactory(private val postAPI: PostAPI, private val preferenceAPI: PreferenceAPI) :
    ViewModelProvider.NewInstanceFactory() {
        /**
         * The when result is cast to T without a check; this holds because each branch only builds
         * a class that the requested type is assignable from.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // isAssignableFrom asks whether the listed class is a subtype of the requested one, so
            // order matters: a request for a shared supertype such as ViewModel itself would match
            // the first branch and get a MovieViewModel.
            return when {
                modelClass.isAssignableFrom(MovieViewModel::class.java) -> MovieViewModel(postAPI)
                modelClass.isAssignableFrom(SearchViewModel::class.java) -> SearchViewModel(postAPI)
                modelClass.isAssignableFrom(TVViewModel::class.java) -> TVViewModel(postAPI)
                modelClass.isAssignableFrom(DetailViewModel::class.java) -> DetailViewModel(postAPI)
                modelClass.isAssignableFrom(MainViewModel::class.java) -> MainViewModel(postAPI)
                modelClass.isAssignableFrom(SearchDetailViewModel::class.java) -> SearchDetailViewModel(postAPI)
                modelClass.isAssignableFrom(LocalFileViewModel::class.java) -> LocalFileViewModel(postAPI)
                modelClass.isAssignableFrom(SettingModelView::class.java) -> SettingModelView(postAPI,preferenceAPI)
                else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            } as T
       }
}
