/*
 * Provides a view-model base that owns a CompositeDisposable for subscriptions and exposes network
 * state as LiveData.
 */
package com.valmeren.mysubscence.view.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valmeren.mysubscence.data.network.NetworkState

import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel(private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()) : ViewModel() {
    var networkState: MutableLiveData<NetworkState> = MutableLiveData<NetworkState>()
    /**
     * Disposing here ends every subscription added to compositeDisposable when the view model is
     * cleared.
     */
    override fun onCleared() {
        mCompositeDisposable.dispose()
        super.onCleared()
    }

    val compositeDisposable: CompositeDisposable
        get() = mCompositeDisposable
}
