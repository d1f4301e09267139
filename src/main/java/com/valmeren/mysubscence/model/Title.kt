package com.valmeren.mysubscence.model

import com.yuyang.stickyheaders.StickyHeaderModel

//model objects
class Title(val language: String? = null) : StickyHeaderModel
