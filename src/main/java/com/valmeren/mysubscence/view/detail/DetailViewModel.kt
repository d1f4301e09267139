/*
 * Loads a movie's details and subtitle list, downloads and unpacks a chosen subtitle, and derives
 * language lists and per-language filters, publishing each result through LiveData. Network and
 * list work run on the io scheduler, and most results arrive on the main thread. Every
 * subscription is added to compositeDisposable, and the network calls move networkState to
 * RUNNING, then SUCCESS or FAILED. postAPI is shared mutable state: getSubtitles and
 * downloadSubtitle replace it with a service built from a URL in a system property. Later calls on
 * the same instance use whichever service was set last.
 */
package com.valmeren.mysubscence.view.detail

import android.content.ContentValues
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.valmeren.mysubscence.data.network.NetworkState
import com.valmeren.mysubscence.data.network.PostAPI
import com.valmeren.mysubscence.data.network.RetrofitService
import com.valmeren.mysubscence.model.Movie
import com.valmeren.mysubscence.model.Subtitle
import com.valmeren.mysubscence.utilities.layout.Constants
import com.valmeren.mysubscence.utilities.utils.unpackZip
import com.valmeren.mysubscence.view.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

@Suppress("CheckResult")
class DetailViewModel(private var postAPI: PostAPI) : BaseViewModel() {

    val movie = MutableLiveData<Movie>()
    /**
     * Raw subtitle list from getSubtitles; filterSubtitle holds the subset chosen by
     * filterSubtitles.
     */
    val subtitle = MutableLiveData<ArrayList<Subtitle>>()
    val languages = MutableLiveData<ArrayList<String>>()
    val filterSubtitle = MutableLiveData<ArrayList<Subtitle>>()
    /**
     * -1 when a download starts, 0 to 1 as bytes are written, and -2 when the subtitle has no path
     * or any download step fails.
     */
    val progress = MutableLiveData<Float>()

    fun getMovieDetail(id: String) {
        networkState.postValue(NetworkState.RUNNING)

        compositeDisposable.add(
            postAPI.getMovieDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Delivered on the main thread, so value can be set directly.
                        movie.value = it
                        networkState.postValue(NetworkState.SUCCESS)
                    },
                    {
                        networkState.postValue(NetworkState.FAILED)
                    }
                )
        )
    }

    fun getSubtitles(id: String) {

        // Replaces the shared postAPI before the request, so this call and every later one on this
        // instance, including getMovieDetail, use the service built from this property or its
        // default.
        postAPI = RetrofitService().changeService(System.getProperty("subscence.subtitles.url", "https://subtitles.example"))

        networkState.postValue(NetworkState.RUNNING)
        compositeDisposable.add(
            postAPI.getMovieDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    // Still on the io thread here, so postValue is needed. The caption request
                    // starts only after the detail request succeeds, and an error in either one
                    // reaches the FAILED handler.
                    movie.postValue(it)
                    postAPI.getMovieCaption(id)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        subtitle.value = it
                        networkState.postValue(NetworkState.SUCCESS)
                    },
                    {
                        networkState.postValue(NetworkState.FAILED)
                    }
                )
        )
    }

    fun downloadSubtitle(context: Context?, file: Subtitle?, title: String?) {
        postAPI = RetrofitService().changeService(System.getProperty("subscence.files.url", "https://file.subtitles.example"))

        progress.value = -1F

        // A null file throws at once, before any request; title is only forced non-null later,
        // inside the unpack step.
        val item = file!!
        val path = item.file
        // An empty or null path reports failure without making a request.
        if (path.isNullOrEmpty())
            progress.value = -2F
        else
            compositeDisposable.add(
                postAPI.downloadFile(item.file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap {
                        // A false return (blocked path or IOException) becomes an error, so the
                        // download is reported failed instead of unpacking a missing file.
                        Observable.fromCallable {
                            writeResponseBodyToDisk(context, it, item.file) || throw IOException("Subtitle file not written")
                        }
                    }
                    .observeOn(Schedulers.io())
                    .flatMap {
                        // Runs only after the write returned true. A null title throws inside the
                        // callable and is reported as -2.
                        Observable.fromCallable { unpackZip(Constants.APP_FOLDER.absolutePath, item, title!!) }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {

                        }, {
                            // Any error from the download, the write or the unpack ends here.
                            // Success leaves progress at the last value posted while writing.
                            progress.value = -2F
                        }
                    )
            )
    }

    /**
     * Streams body into fileName inside the app folder and returns true only when the whole stream
     * was written and flushed. A rejected path or any IOException returns false. It runs on the io
     * thread, hence postValue.
     */
    fun writeResponseBodyToDisk(context: Context?, body: ResponseBody, fileName: String?): Boolean {
        try {

            progress.postValue(0F)
            if (!Constants.APP_FOLDER.exists())
                Constants.APP_FOLDER.mkdirs()

            val baseDir = Constants.APP_FOLDER.canonicalFile
            val downloadedFile = File(Constants.APP_FOLDER, fileName)
            // The resolved file must lie strictly inside the canonical app folder: "a.srt"
            // resolves to APP_FOLDER/a.srt and passes, while "../a.srt" resolves to its parent and
            // returns false before anything is opened.
            if (!downloadedFile.canonicalPath.startsWith(baseDir.path + File.separator))
                return false
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                val buffer = ByteArray(4096)
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = body.byteStream()
                outputStream = FileOutputStream(downloadedFile)
                while (true) {
                    // inputStream was assigned just above, so the !! cannot fail here.
                    val read = inputStream!!.read(buffer)
                    if (read == -1)
                        break
                    outputStream.write(buffer, 0, read)
                    fileSizeDownloaded += read.toLong()
                    Log.d(ContentValues.TAG, "file download: $fileSizeDownloaded of $fileSize")
                    // contentLength() is -1 when the size is unknown, and then only the end is
                    // posted; when it is known, 2048 of 4096 bytes posts 0.5.
                    if (fileSize > 0) progress.postValue(fileSizeDownloaded.toFloat() / fileSize)
                }
                if (fileSize <= 0) progress.postValue(1F)
                outputStream.flush()
                return true
            } catch (e: IOException) {
                return false
            } finally {
                // Each stream is closed even after an exception; either may still be null if
                // opening it failed.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            // Catches IOExceptions thrown before the copy starts, such as from resolving canonical
            // paths.
            return false
        }
    }

    /**
     * Publishes each distinct language of the list in order of first appearance; the list must not
     * be empty, because index 0 is read unconditionally.
     */
    fun getLanguages(listSubtitles: ArrayList<Subtitle>) {
        compositeDisposable.add(
            Observable.fromCallable { getAllLanguage(listSubtitles) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { languages.value = it }
                )
        )
    }

    fun filterSubtitles(language: String, listSubtitles: ArrayList<Subtitle>) {
        compositeDisposable.add(
            Observable.fromCallable { filter(language, listSubtitles) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { filterSubtitle.value = it }
                )
        )
    }

    private fun filter(language: String, listSubtitles: ArrayList<Subtitle>): ArrayList<Subtitle> {
        val list: ArrayList<Subtitle> = ArrayList()
        listSubtitles.forEach {
            // Exact string match that keeps the input order; subtitles with a null language never
            // match, because language is non-null.
            if (it.language == language)
                list.add(it)
        }
        return list
    }

    private fun getAllLanguage(listSubtitles: ArrayList<Subtitle>): ArrayList<String> {
        val languages: ArrayList<String> = ArrayList()
        languages.add(listSubtitles[0].language!!)
        for (i in 1 until listSubtitles.size) {
            var isExist = false
            // Scans every earlier entry: for languages en, fr, en, index 2 finds en at index 0 and
            // is skipped, giving en, fr.
            for (earlier in i - 1 downTo 0) {
                if (listSubtitles[i].language == listSubtitles[earlier].language) {
                    isExist = true
                }
            }
            if (!isExist)
                languages.add(listSubtitles[i].language!!)
        }
        return languages
    }
}
