/*
 * Shows the subtitles of one language at a time. setData stores the full list in arraySubtitle,
 * builds the spinner's language list on its first call only, and copies the subtitles of
 * currentLanguage into arraySubtitleFilter before notifying the RecyclerView adapter. A new
 * spinner choice rebuilds arraySubtitleFilter from arraySubtitle and is reported through callback,
 * to which row taps and the status button are also passed on. clearData empties both lists and
 * shows the progress bar until the next setData, and initView, run from the init block, builds the
 * views and listeners.
 */
package com.valmeren.mysubscence.utilities.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valmeren.mysubscence.R
import com.valmeren.mysubscence.adapter.SubtitleAdapter2
import com.valmeren.mysubscence.databinding.LayoutSubtitleListBinding
import com.valmeren.mysubscence.model.Subtitle
import java.util.Locale

/**
 * [SubtitleListLayout]은 자막의 리스트를 보여주는 Layout입니다.
 */
class SubtitleListLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    AdapterView.OnItemSelectedListener,
    SubtitleAdapter2.SubtitleSelectListener {

    // [LayoutSubtitleListBinding] 자막 리스트를 위한 Binding을 선언합니다.
    private lateinit var binding: LayoutSubtitleListBinding

    // [SubtitleAdapter2] 자막 아답터를 선언합니다.
    private lateinit var adapter: SubtitleAdapter2
    // [Subtitle] 자막 클래스 ArrayList를 선언합니다.
    private var arraySubtitle = ArrayList<Subtitle>()
    // [Subtitle] Spinner Filter에 의해서 필터링된 자막 클래스 ArrayList를 선언합니다.
    var arraySubtitleFilter = ArrayList<Subtitle>()
    // [String] 자막 Language 리스트입니다.
    private var arrayLanguage = ArrayList<String>()

    // [String] 현재 선택된 자막 Langauge입니다.
    var currentLanguage = ""

    /**
     * [SubtitleClickListener] 클릭 이벤트를 받기 위한 Callback입니다.
     */
    var callback: SubtitleClickListener? = null

    private fun initView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_subtitle_list, this, true
        )
        binding.listSubtitle.isNestedScrollingEnabled = true
        binding.listSubtitle.layoutManager = LinearLayoutManager(context)

        val itemAnimator = binding.listSubtitle.itemAnimator

        // Turning off change animations stops rows from cross-fading when one is changed in place.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)

        binding.listSubtitle.layoutAnimation = controller

        binding.listSubtitle.adapter = adapter

        // The adapter reports row actions back to this view, which forwards them to callback.
        adapter.callback = this

        // 드롭다운 목록을 누를 때 처리할 리스너를 설정
        val spinner = findViewById<Spinner>(R.id.spinner)
        // Spinner selections, including those made by setLanguage, arrive at onItemSelected.
        spinner.onItemSelectedListener = this

        findViewById<ImageView>(R.id.imageView2).setOnClickListener { view ->
            if (callback != null) {
                // 상태를 변경합니다.
                callback!!.onChangeStatus()
            }
        }
    }

    /**
     * 자막 리스트의 데이터를 비웁니다.
     */
    fun clearData() {
        // Both lists are emptied before the notify; the progress bar then stays visible until
        // setData swaps it back.
        arraySubtitle.clear()
        arraySubtitleFilter.clear()

        adapter.notifyDataSetChanged()

        binding.progressBar.visibility = View.VISIBLE
        binding.listSubtitle.visibility = View.GONE
    }

    /**
     * 자막 리스트를 새로고침합니다.
     */
    fun refreshData() {
        adapter.notifyDataSetChanged()
    }

    /**
     * 자막 리스트를 설정합니다.
     *
     * @param array [Subtitle] 자막 리스트입니다.
     */
    fun setData(array: ArrayList<Subtitle>) {
        arraySubtitle.clear()
        arraySubtitleFilter.clear()

        arraySubtitle.addAll(array)

        val locale = Locale.getDefault()
        val localDisplayLanguage = locale.displayLanguage

        // The language list is built only on the first call, and later calls keep it and
        // currentLanguage as they are.
        if (arrayLanguage.size <= 0) {
            var previousLanguage: String? = ""
            for (subtitle in array) {

                // Prefers the language matching the device's display language, e.g. a device
                // showing English selects subtitles whose language is exactly English.
                if (subtitle.language == localDisplayLanguage) {
                    currentLanguage = subtitle.language.toString()
                }

                // Only the previous entry is compared, so duplicates are dropped only when
                // adjacent: English, English, French, English gives English, French, English.
                if (subtitle.language != previousLanguage) {
                    arrayLanguage.add(subtitle.language!!)
                    previousLanguage = subtitle.language
                }
            }

            // Falls back to the first language, if the array had any.
            if (currentLanguage == "" && arrayLanguage.isNotEmpty()) {
                currentLanguage = arrayLanguage[0]
            }
        }

        // With currentLanguage French and subtitles English, French, French, only the two French
        // ones are kept.
        for (subtitle in array) {
            if (subtitle.language == currentLanguage) {
                arraySubtitleFilter.add(subtitle)
            }
        }

        // 아답터에 정상적으로 데이터 동기화 되도록
        adapter.notifyItemRangeInserted(0, arraySubtitleFilter.size)
        // Posted so the visibility switch runs on a later pass of the main thread, after this
        // method returns.
        binding.listSubtitle.post {
            binding.progressBar.visibility = View.GONE
            binding.listSubtitle.visibility = View.VISIBLE
        }

        // This local adapter only feeds the spinner and hides the subtitle adapter field inside
        // this method.
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, arrayLanguage)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val spinner = findViewById<Spinner>(R.id.spinner)
        spinner.adapter = adapter

        // When the spinner then reports this selection, it equals currentLanguage, so
        // onItemSelected does not filter again.
        setLanguage(currentLanguage)
    }

    /**
     * Nothing happens when callback is null.
     */
    override fun onSelectSubtitle(subtitle: Subtitle) {
        if (callback != null) {
            // 자막을 선택했을 때
            callback!!.onSelectSubtitle(subtitle)
        }
    }

    override fun onOpenSubtitle(subtitle: Subtitle) {
        if (callback != null) {
            // 자막 열기를 클릭했을 때
            callback!!.onOpenSubtitle(subtitle)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("not implemented")
    }

    /**
     * The spinner also reports selections made by setting its adapter or by setLanguage, and
     * comparing with currentLanguage skips those repeats.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // 같은 언어가 아닐 경우에만 자막을 새로 필터링함
        if (currentLanguage != findViewById<Spinner>(R.id.spinner).selectedItem) {

            // The list is emptied and announced first, then refilled in a posted block.
            arraySubtitleFilter.clear()

            // 아답터에 정상적으로 데이터 동기화 되도록
            adapter.notifyDataSetChanged()

            binding.listSubtitle.post {
                // currentLanguage changes only here, e.g. choosing position 1 of English, French
                // sets French and inserts the French subtitles from position 0.
                currentLanguage = arrayLanguage[position]

                for (subtitle in arraySubtitle) {
                    if (subtitle.language == currentLanguage) {
                        arraySubtitleFilter.add(subtitle)
                    }
                }

                adapter.notifyItemRangeInserted(0, arraySubtitleFilter.size)
            }

            if (callback != null) {
                // 언어를 변경합니다.
                callback!!.onChangeLanguage(findViewById<Spinner>(R.id.spinner).selectedItem as String)
            }
        }
    }

    /**
     * Spinner에서 주어진 Language를 선택하는 함수입니다.
     *
     * @param language 설정할 Language입니다.
     */
    fun setLanguage(language: String) {
        // Does nothing when the language is absent, e.g. an empty currentLanguage after setData
        // received an empty list.
        for (i in 0 until arrayLanguage.size) {
            if (language == arrayLanguage[i]) {
                findViewById<Spinner>(R.id.spinner).setSelection(i)
                break
            }
        }
    }

    /**
     * Runs initView when the view is constructed with its attributes.
     */
    init {
        initView()
    }
}
