/*
 * Requests all languages once on creation, off the main thread with results on the main thread,
 * and exposes them and the saved language as LiveData; choices go straight to preferences.
 */
package com.valmeren.mysubscence.view.setting

import androidx.lifecycle.MutableLiveData
import com.valmeren.mysubscence.data.local.PreferenceAPI
import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.view.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingModelView(postAPI: PostAPI, private val preferenceAPI: PreferenceAPI) : BaseViewModel() {
    var languages: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var language: MutableLiveData<String> = MutableLiveData()

    init {
        val disposable = postAPI.getAllLanguage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val listLang = ArrayList<String>()
                for (language in it) {
                    // Entries with a null language are skipped, so three entries with one null
                    // give two strings.
                    language.language?.let { listLang.add(it) }
                }
                languages.value = listLang
            }, {
                // Null tells the fragment the request failed.
                languages.value = null
            })
        compositeDisposable.add(disposable)
        // Read once here; saveLanguage does not update it.
        language.value = preferenceAPI.getLanguage()
    }

    fun saveLanguage(language: String) {
        preferenceAPI.saveLanguage(language)
    }
    fun savedLanguage(): String? {
        return preferenceAPI.getLanguage()
    }
}
