/*
 * Connects a search field inflated from XML to an optional Callback: each new text is reported
 * through onSearch, the keyboard search action through onSearchClick, and the back button through
 * onBackButtonClicked after the keyboard is hidden. All listeners are attached in onFinishInflate,
 * so the layout must contain the views search_view, search_close_button and search_back_button.
 * The last reported text is kept in mSearchQuery, which both suppresses repeated reports and
 * supplies the query for the search action.
 */
package com.valmeren.mysubscence.utilities.layout

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import com.valmeren.mysubscence.R

/**
 * Class which wraps EditText in framelayout and has a cancel button and a callback for the other UI elements
 * like Lists and Grids when user types something
 */

class SearchEditTextLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Every call goes through a safe call, so with no callback set the events are dropped.
     */
    interface Callback {


        fun onSearch(text: String?)

        fun onSearchClick(query: String?)

        fun onBackButtonClicked()
    }

    /**
     * Null until the first change, so even an empty first text differs from it and is reported.
     */
    private var mSearchQuery: String? = null

    var callback: Callback? = null

    override fun onFinishInflate() {
        findViewById<EditText>(R.id.search_view).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button shows only while there is text; after clearing, the text is
                // empty and the button becomes GONE.
                findViewById<ImageView>(R.id.search_close_button).visibility = if (TextUtils.isEmpty(charSequence)) View.GONE else View.VISIBLE

                val newQuery = charSequence.toString()
                // Skips reporting when the text is set to what was last reported.
                if (newQuery == mSearchQuery) {
                    return
                }

                mSearchQuery = newQuery

                callback?.onSearch(mSearchQuery)
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        // Clearing the text runs onTextChanged above, which hides this button and reports an empty
        // query.
        findViewById<ImageView>(R.id.search_close_button).setOnClickListener { findViewById<EditText>(R.id.search_view).setText(null) }

        findViewById<ImageButton>(R.id.search_back_button).setOnClickListener {
            hideInputMethod(findViewById<EditText>(R.id.search_view))
            // The callback runs 100 ms later, after the request to hide the keyboard has been
            // sent.
            Handler().postDelayed({ callback?.onBackButtonClicked() }, 100)
        }


        findViewById<EditText>(R.id.search_view).setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                showInputMethod(view)
            } else {
                hideInputMethod(view)
            }
        }

        findViewById<EditText>(R.id.search_view).setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Reports the stored query, and returning true marks the action as consumed.
                callback?.onSearchClick(mSearchQuery)
                handled = true
            }
            handled
        }

        // Focus is requested 100 ms after inflation; the focus listener then opens the soft
        // keyboard.
        Handler().postDelayed({ findViewById<EditText>(R.id.search_view).requestFocus() }, 100)

        super.onFinishInflate()
    }

    private fun showInputMethod(view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    internal fun hideInputMethod(view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        return super.dispatchKeyEventPreIme(event)
    }
}
