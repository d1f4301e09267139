package com.valmeren.mysubscence.utilities.layout

import com.valmeren.mysubscence.model.Subtitle

/**
 * [SubtitleListLayout]에서 발생하는 클릭 이벤트를 받기 위한 Interface
 */
interface SubtitleClickListener {
    /**
     * [SubtitleListLayout]에서 언어를 선택하면 호출되는 함수입니다.
     *
     * @param language 선택한 언어입니다.
     */
    fun onChangeLanguage(language: String)

    /**
     * [SubtitleListLayout]에서 subtitle을 선택했을 때 호출되는 함수입니다.
     *
     * @param subtitle 선택한 자막입니다.
     */
    fun onSelectSubtitle(subtitle: Subtitle)

    /**
     * [SubtitleListLayout]에서 자막 열기를 눌렀을 때 호출되는 함수입니다.
     *
     * @param subtitle 자막 열기를 누를 당시에 선택된 자막입니다.
     */
    fun onOpenSubtitle(subtitle: Subtitle?)

    /**
     * [SubtitleListLayout]에서 상태 변경 버튼을 눌렀을 때 호출되는 함수입니다.
     */
    fun onChangeStatus()
}
