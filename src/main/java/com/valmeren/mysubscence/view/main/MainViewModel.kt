/*
 * Main-screen ViewModel whose constructor takes a PostAPI without storing it.
 */
package com.valmeren.mysubscence.view.main

import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.view.base.BaseViewModel

class MainViewModel(postAPI: PostAPI) : BaseViewModel()
