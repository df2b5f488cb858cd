/*
 * Adds a delayed search to an edit text. Each edit reports the current query at once and, for
 * three or more characters, schedules a search that fires 750 ms later unless another edit comes
 * first. Both callbacks go to onSearchListener and do nothing while it is null.
 */
package com.selvoro.cartolafc.coreview.view

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmOverloads

class SearchEditText @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0
) : AppCompatEditText(context, attributeSet, defStyleAttr), TextWatcher {

    private val handler: Handler

    private var searchTimer: Timer? = null

    var onSearchListener: SearchListener? = null

    init {
        // Created on the constructing thread, so searches posted from the timer thread run on that
        // thread's looper.
        handler = Handler()
        setOnEditorActionListener(SearchActionListener(this))
        addTextChangedListener(this)
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    // Schedules a search 750 ms after an edit once at least three characters are typed;
    // the next edit cancels the pending search in onTextChanged
    override fun afterTextChanged(editable: Editable) {
        onSearchListener?.let { listener ->
            if (editable.length >= 3) {
                val timer = Timer()
                searchTimer = timer
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        handler.post(Runnable { listener.onSearch(editable.toString()) })
                        // Ends this one-shot Timer's background thread once the search is posted.
                        timer.cancel()
                    }
                }, 750)
            }
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        onSearchListener?.let {
            // Text watchers get onTextChanged before afterTextChanged, so the previous timer is
            // cancelled before the new one is scheduled.
            searchTimer?.cancel()
            it.onQueryChanged(text.toString())
        }
    }

    interface SearchListener {

        fun onSearch(query: String)

        fun onQueryChanged(query: String)
    }
}
