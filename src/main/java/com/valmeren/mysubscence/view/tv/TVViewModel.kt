/*
 * View model for the TV screen, built on BaseViewModel from a PostAPI.
 */
package com.valmeren.mysubscence.view.tv

import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.view.base.BaseViewModel

class TVViewModel(postAPI: PostAPI) : BaseViewModel() {

}
