/*
 * Shows one movie's subtitles, lets the user narrow them by language with a spinner, then
 * downloads a chosen subtitle and opens it on a local subtitle screen. In onCreate the fragment
 * asks the view model for the movie's subtitles. The subtitle observer stores them and requests
 * their languages, the language observer picks a language and requests filtering, and the filtered
 * result fills the list. Download progress arrives as a float: -1 and -2 are status codes, 0 to 1
 * is the completed fraction, and exactly 1 opens the file. arraySubtitle holds every subtitle,
 * arraySubtitleFilter is the same list object the adapter shows, and arrayLanguage is the same
 * list object the spinner shows.
 */
package com.valmeren.mysubscence.view.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager

import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.SubscenceViewModelFactory
import com.valmeren.mysubscence.adapter.SubtitleAdapter2
import com.valmeren.mysubscence.data.network.NetworkState
import com.valmeren.mysubscence.databinding.FragmentDetail1Binding
import com.valmeren.mysubscence.model.Movie
import com.valmeren.mysubscence.model.Subtitle
import com.valmeren.mysubscence.utilities.layout.Constants
import com.valmeren.mysubscence.utilities.utils.changeStatusBarColor
import com.valmeren.mysubscence.utilities.utils.isAppInstalled
import com.valmeren.mysubscence.view.base.BaseFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.snackbar.Snackbar

import kotlinx.android.synthetic.main.fragment_detail_1.*
import kotlinx.android.synthetic.main.fragment_detail_1.view.*

import java.io.File

class DetailFragment1 : BaseFragment<FragmentDetail1Binding, DetailViewModel>(),
    SubtitleAdapter2.SubtitleSelectListener, AdapterView.OnItemSelectedListener {

    /**
     * Read once from the navigation arguments on first use; arguments!! throws if the fragment was
     * started without arguments.
     */
    val movie: Movie
            by lazy { DetailFragment1Args.fromBundle(arguments!!).movie }

    /**
     * Empty means no language has been chosen yet; onItemSelected compares it with the spinner's
     * selection to ignore reselecting the current language.
     */
    var currentLanguage = ""
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private var arraySubtitleFilter = ArrayList<Subtitle>()
    /**
     * Remembered when a download starts so the completion branch of the progress observer knows
     * which file to open.
     */
    private var currentSubtitle: Subtitle? = null
    private var arraySubtitle = ArrayList<Subtitle>()
    private var arrayLanguage = ArrayList<String>()
    private lateinit var detailViewModel: DetailViewModel
    private lateinit var languageAdapter: ArrayAdapter<String>
    private lateinit var adapter: SubtitleAdapter2
    private lateinit var mInterstitialAd: InterstitialAd


    override fun bindingVariable(): Int {
        return 3
    }

    override fun layoutId(): Int {
        return R.layout.fragment_detail_1
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * detailViewModel is only assigned here, so this must have run before onCreate's body reads
     * it; the factory supplies postAPI and preferenceAPI to the view model.
     */
    override fun viewModel(): DetailViewModel {
        detailViewModel =
            ViewModelProviders.of(this, SubscenceViewModelFactory(postAPI, preferenceAPI))
                .get(DetailViewModel::class.java)
        return detailViewModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null id no request is made and the list's progress bar stays as it is.
        movie.id?.let { detailViewModel.getSubtitles(it) }

        detailViewModel.progress.observe(this, object : Observer<Float> {
            override fun onChanged(percent: Float) {
                Log.e("Percent", percent.toString())
                // Negative values are status codes; any negative other than -1 or -2 matches no
                // branch and changes nothing.
                if (percent < 0){
                    when (percent) {
                        -1f -> { // Downloading...
                            requireView().layoutDownload.clearAnimation()
                            requireView().layoutDownload.visibility = View.VISIBLE
                            // The view's animator is shared, so the hide listener of an earlier
                            // fade-out is dropped here.
                            requireView().layoutDownload.animate().alpha(1f).setListener(null)
                            requireView().txtDownload.text = getString(R.string.downloading)
                            requireView().progressDownload.isIndeterminate = true
                        }
                        -2f -> {  // Corrupted
                            requireView().layoutDownload.clearAnimation()
                            // Fades out first and sets GONE only in onAnimationEnd, so the overlay
                            // stops taking space only after it has faded.
                            requireView().layoutDownload.animate().alpha(0f)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        viewDataBinding!!.layoutDownload.visibility = View.GONE
                                    }

                                })

                            Toast.makeText(context, "Subtitle file has been corrupted", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                } else {
                    requireView().progressDownload.isIndeterminate = false
                    // Converts the fraction to a whole percent, e.g. 0.374 becomes 37, which sets
                    // the bar and the R.string.percent text.
                    val progressValue = (percent * 100).toInt()
                    requireView().progressDownload.progress = progressValue
                    requireView().txtDownload.text = getString(R.string.percent, progressValue)
                    // Only an exact 1f counts as complete, so a value such as 0.999 keeps the
                    // overlay showing.
                    if (percent == 1f) {    //Complete
                        requireView().layoutDownload.clearAnimation()
                        requireView().layoutDownload.animate().alpha(0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    viewDataBinding!!.layoutDownload.visibility = View.GONE
                                }
                            })
                        Toast.makeText(context, "Download subtitle success", Toast.LENGTH_SHORT).show()
                        // Open download file
                        currentSubtitle?.let {
                            // The file is expected at APP_FOLDER/<movie
                            // title>/<language>_<releaseName>.srt, e.g. English_Foo.srt;
                            // onOpenSubtitle builds the same path.
                            val subPath = File(Constants.APP_FOLDER.absolutePath, movie.title).absolutePath
                            val file = File(File(subPath, it.language + "_" + it.releaseName + ".srt").absolutePath)
                            val direction =
                                DetailFragment1Directions.actionDetailFragmentToLocalSubtitleFragment(file.absolutePath)
                            findNavController().navigate(direction)
                        }
                    }
                }
            }

        })

        detailViewModel.subtitle.observe(this, object : Observer<ArrayList<Subtitle>> {
            override fun onChanged(data: ArrayList<Subtitle>) {
                requireView().progressBarSubtitle.visibility = View.GONE
                // An empty result hides the spinner and list and shows the no-subtitle text; no
                // languages are requested in that case.
                if (data.size == 0){
                    requireView().spinner.visibility = View.GONE
                    requireView().listSubtitle.visibility = View.GONE
                    requireView().txtNoSubtitle.visibility = View.VISIBLE
                } else {
                    requireView().spinner.visibility = View.VISIBLE
                    requireView().listSubtitle.visibility = View.VISIBLE
                    requireView().txtNoSubtitle.visibility = View.GONE
                    arraySubtitle.clear()
                    arraySubtitleFilter.clear()
                    arraySubtitle.addAll(data)
                    // The result comes back through the languages observer below, which then
                    // starts filtering.
                    detailViewModel.getLanguages(arraySubtitle)
                }

            }
        })

        detailViewModel.languages.observe(this, object : Observer<ArrayList<String>> {
            override fun onChanged(data: ArrayList<String>) {
                requireView().progressBarSubtitle.visibility = View.GONE
                val preferredLanguage = preferenceAPI.getLanguage()
                arrayLanguage.clear()
                arrayLanguage.addAll(data)
                // If the preferred language appears, it is chosen; otherwise currentLanguage keeps
                // its earlier value and falls back to the first language only while still empty.
                for (language in data) {
                    if (language == preferredLanguage) {
                        currentLanguage = language
                    }
                }

                if (currentLanguage == "") {
                    currentLanguage = arrayLanguage[0]
                }
                // The spinner must see the new entries before setLanguage selects one by index.
                languageAdapter.notifyDataSetChanged()
                // Setting the spinner selection can trigger onItemSelected, but currentLanguage
                // already equals the selected item, so that callback does not start a second
                // filter.
                setLanguage(currentLanguage)
                detailViewModel.filterSubtitles(currentLanguage, arraySubtitle)
            }
        })

        detailViewModel.networkState.observe(this, object : Observer<NetworkState?> {
            override fun onChanged(state: NetworkState?) {
                state?.let {
                    when (it) {
                        // Only FAILED is handled; Retry shows the list progress bar and requests
                        // the subtitles again with movie.id!!.
                        NetworkState.FAILED -> {
                            requireView().progressBarSubtitle.visibility = View.GONE
                            val snackbar = Snackbar.make(
                                requireView().coordinatorLayout,
                                "Please check your network",
                                Snackbar.LENGTH_SHORT
                            )
                            snackbar.setAction("Retry", object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    requireView().progressBarSubtitle.visibility = View.VISIBLE
                                    detailViewModel.getSubtitles(movie.id!!)
                                }
                            })
                            snackbar.show()
                        }
                        else -> {
                        }
                    }
                }

            }
        })
    }

    /**
     * The interstitial is loaded here so onSelectSubtitle can check isLoaded later; the banner in
     * adViewSubtitle gets its own request.
     */
    private fun initAdmob() {
        mInterstitialAd = InterstitialAd(activity)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        val adRequest = AdRequest.Builder().build()
        requireView().findViewById<AdView>(R.id.adViewSubtitle).loadAd(adRequest)
    }


    /**
     * Linear search of arrayLanguage; a language not in the list leaves the spinner selection as
     * it is.
     */
    private fun setLanguage(language: String) {
        for (i in arrayLanguage.indices) {
            if (language == arrayLanguage[i]) {
                spinner.setSelection(i)
                break
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdmob()
        changeStatusBarColor(requireActivity(), R.color.white)
        activity!!.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // With nested scrolling off, the list moves with the outer scroll view, which the later
        // smoothScrollTo drives.
        requireView().listSubtitle.isNestedScrollingEnabled = false
        requireView().listSubtitle.layoutManager = LinearLayoutManager(context)
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        requireView().listSubtitle.layoutAnimation = controller
        // The adapter is given the shared filtered list plus the list, scroll view and app bar.
        adapter = SubtitleAdapter2(
            arraySubtitleFilter,
            requireView().listSubtitle,
            requireView().scroll,
            viewDataBinding!!.articleAppBarLayout
        )
        requireView().listSubtitle.adapter = adapter
        adapter.callback = this

        // The fragment is the spinner's listener, so every selection goes through onItemSelected.
        spinner.onItemSelectedListener = this
        languageAdapter = ArrayAdapter<String>(
            requireActivity(),
            android.R.layout.simple_spinner_item,
            arrayLanguage
        )
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().spinner.adapter = languageAdapter

        viewDataBinding!!.imgBack.setOnClickListener { findNavController().navigateUp() }

        // Observed with viewLifecycleOwner so the observer is dropped when the view is destroyed
        // and added again with a new view.
        detailViewModel.movie.observe(viewLifecycleOwner, object : Observer<Movie> {
            override fun onChanged(data: Movie) {
                TransitionManager.beginDelayedTransition((requireView().root as ConstraintLayout))
                viewDataBinding!!.movie = data
                // A tap opens the trailer in the YouTube app when it is installed; otherwise it
                // opens the store link, and if no app handles that, the web store link.
                requireView().frameLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (isAppInstalled(context!!, Constants.YOUTUBE_PACKAGE)) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data =
                                Uri.parse(getString(R.string.youtube_uri, data.image))
                            intent.setPackage(Constants.YOUTUBE_PACKAGE)
                            startActivity(intent)
                        } else {
                            try {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(getString(R.string.youtube_market))
                                )
                                startActivity(intent)
                            } catch (anfe: ActivityNotFoundException) {
                                val webIntent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(getString(R.string.youtube_play_store))
                                )
                                startActivity(webIntent)
                            }
                        }

                    }
                })
            }
        })

        // Filtered subtitles for currentLanguage land here, both from the language observer and
        // from a spinner change.
        detailViewModel.filterSubtitle.observe(viewLifecycleOwner, object :
            Observer<ArrayList<Subtitle>> {
            override fun onChanged(data: ArrayList<Subtitle>) {
                requireView().progressBarSubtitle.visibility = View.GONE
                if (data.size == 0){
                    requireView().listSubtitle.visibility = View.GONE
                    requireView().txtNoSubtitle.visibility = View.VISIBLE
                } else {
                    requireView().listSubtitle.visibility = View.VISIBLE
                    requireView().txtNoSubtitle.visibility = View.GONE
                    // Refilled in place because the adapter reads this same list, then update()
                    // refreshes it.
                    arraySubtitleFilter.clear()
                    arraySubtitleFilter.addAll(data)
                    adapter.update()
                    val rect = Rect()
                    requireView().imgPoster.getGlobalVisibleRect(rect)
                    // Target is the poster's bottom edge on screen plus search_margin, e.g. a
                    // bottom of 600 px plus a 16 px margin gives 616.
                    val nextposition = rect.bottom + resources.getDimension(R.dimen.search_margin)
                    // The 50 ms delay lets the refreshed list lay out before the scroll view moves
                    // to the target.
                    Handler().postDelayed({
                        requireView().scroll.smoothScrollTo(0, nextposition.toInt())
                    }, 50)
                }
            }

        })
    }

    /**
     * When an interstitial is ready, the tap only shows the ad and returns, so no download starts
     * from that tap.
     */
    override fun onSelectSubtitle(subtitle: Subtitle) {
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
            return
        }
        // Stored before the download starts so the progress observer can build the file path when
        // the download completes.
        currentSubtitle = subtitle
        detailViewModel.downloadSubtitle(context, subtitle ,movie.title)
        // Shrinks the poster to half size and fades in the progress bar from 0 while the download
        // runs.
        requireView().imgPoster.animate().scaleX(0.5f).scaleY(0.5f)
        requireView().progressBar.animate().alpha(1f)
        requireView().progressBar.progress = 0
    }

    /**
     * This opens a file already on disk using the same path layout as the download, without
     * downloading anything.
     */
    override fun onOpenSubtitle(subtitle: Subtitle) {
        val subPath = File(Constants.APP_FOLDER.absolutePath, movie.title).absolutePath
        // The parameter is non-null, so this block always runs and opens the file without checking
        // that it exists.
        subtitle?.let {
            val file = File(File(subPath, it.language + "_" + it.releaseName + ".srt").absolutePath)
            val direction =
                DetailFragment1Directions.actionDetailFragmentToLocalSubtitleFragment(file.absolutePath)
            findNavController().navigate(direction)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // selectedItem is compared with the String currentLanguage, so choosing the language
        // already shown does nothing.
        if (currentLanguage != spinner.selectedItem) {
            requireView().progressBarSubtitle.visibility = View.VISIBLE
            // Clears the shown list at once and shows the progress bar while the new filter is
            // pending.
            arraySubtitleFilter.clear()
            adapter.clear()
            // position indexes arrayLanguage, the same list that backs the spinner, so both stay
            // in step.
            currentLanguage = arrayLanguage[position]
            // Filtering runs 300 ms later on the full arraySubtitle, and the result arrives
            // through the filterSubtitle observer.
            spinner.postDelayed({
                detailViewModel.filterSubtitles(currentLanguage, arraySubtitle)
            }, 300)
        }
    }
}
