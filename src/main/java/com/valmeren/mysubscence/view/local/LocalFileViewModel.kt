/*
 * Loads subtitle files kept one folder per title under the app folder and publishes them to
 * `subtitle` as one flat list, in which each Title header is followed by that folder's
 * LocalSubtitle entries. getLocalSubtitle lists every title folder, and searchFilm lists only the
 * folders whose names match a query. Both read the disk on the io scheduler, set the LiveData on
 * the main thread and register their subscription in compositeDisposable. share sends one subtitle
 * file through a chooser.
 */
package com.valmeren.mysubscence.view.local

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import androidx.lifecycle.MutableLiveData
import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.model.LocalSubtitle
import com.valmeren.mysubscence.model.Title
import com.valmeren.mysubscence.utilities.layout.Constants
import com.valmeren.mysubscence.view.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.Arrays

class LocalFileViewModel(postAPI: PostAPI) : BaseViewModel() {
    /**
     * The list mixes Title and LocalSubtitle objects, so observers must check each element's type.
     */
    var subtitle = MutableLiveData<ArrayList<Any>>()
    private var searchRX: Disposable? = null
    /**
     * Each load and search appends here, so repeated calls add the same subtitles again.
     */
    private var listLocalSub: ArrayList<LocalSubtitle> = ArrayList()

    fun getLocalSubtitle() {
        val disposable = Observable.fromCallable {
            getAllLocalSubtitle(Constants.APP_FOLDER)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { respond -> subtitle.value = respond }

        compositeDisposable.add(disposable)
    }

    private fun getAllLocalSubtitle(folder: File): ArrayList<Any> {
        val list = arrayListOf<Any>()
        // A missing folder emits an empty list rather than an error.
        if (!folder.exists()) return list
        val listTitle = folder.listFiles()
        listTitle?.run {
            // Sorts the title folders newest first: folders modified at 200 and 100 come out in
            // that order. Files inside a folder keep listFiles order.
            Arrays.sort(listTitle, LastModifiedComparator)
            listTitle.forEach {
                // Plain files at the top level are skipped; only folders become titles.
                if (it.isDirectory) {
                    list.add(Title(it.name))
                    it.listFiles()?.forEach { file ->
                        val localSubtitle = LocalSubtitle(it.name, file.nameWithoutExtension, file.absolutePath)
                        list.add(localSubtitle)
                        listLocalSub.add(localSubtitle)
                    }
                }
            }
        }
        return list
    }

    fun share(activity: Activity, path: String) {
        val intentshare = Intent(Intent.ACTION_SEND)
        val file = File(path)
        // Relaxes the VM policy so that a file:// URI can be handed to other apps
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // A path that no longer exists does nothing, with no chooser and no error.
        if (file.exists()) {
            intentshare.type = "application/srt"
            intentshare.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://$path"))
            intentshare.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
            intentshare.putExtra(Intent.EXTRA_TEXT, "Subtitle")

            activity.startActivity(Intent.createChooser(intentshare, "Share File"))
        }
    }

    fun searchFilm(name: String) {
        // A newer query cancels the search still running, so stale results can't land last.
        searchRX?.dispose()
        // An empty query falls back to the full, unfiltered listing.
        if (name == "") {
            getLocalSubtitle()
            return
        }

        val disposable = Observable.fromCallable { search(name) }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { respond -> subtitle.value = respond }

        searchRX = disposable
        compositeDisposable.add(disposable)
    }

    private fun search(name: String): ArrayList<Any> {
        val list = arrayListOf<Any>()
        Constants.APP_FOLDER.listFiles()?.forEach {
            if (it.isDirectory) {
                val title = it.name
                // Matches a case-insensitive substring of the folder name only, so "ring" matches
                // "The Rings"; subtitle file names are not checked.
                if (title.toLowerCase().contains(name.toLowerCase())) {
                    list.add(Title(it.name))
                    it.listFiles()?.forEach { file ->
                        val localSubtitle = LocalSubtitle(title, file.nameWithoutExtension, file.absolutePath)
                        list.add(localSubtitle)
                        listLocalSub.add(localSubtitle)
                    }
                }
            }
        }
        return list
    }
}
