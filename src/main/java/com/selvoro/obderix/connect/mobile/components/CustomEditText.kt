/*
 * Wraps a titled TextInputLayout field from view_custom_edit_text, with description and error
 * text, configured from XML attributes at inflation. Callers read and write text through value,
 * attach an input mask through mask, and report validation through error. Setting error both shows
 * the message and swaps the field's background between red and green drawables. A text watcher
 * added in init receives this view, and child views come from a per-instance id cache that only
 * works after inflation.
 */
package com.selvoro.obderix.connect.mobile.components

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.selvoro.obderix.connect.core.view.components.MaskTextWatcher
import ui.effects.ErrorClearingTextWatcher

class CustomEditText(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Keyed by view id, filled on demand and never cleared.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf<Int, View?>()

    // Looks a child view up once and keeps it by id; missing views are not cached.
    fun <T : View?> findCachedViewById(@IdRes id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view == null) return null
            viewCache[id] = view
        }
        return view as? T
    }

    init {
        inflate(context, R.layout.view_custom_edit_text, this)
        // This watcher is registered before any mask watcher that a later mask assignment adds.
        findCachedViewById<AppCompatEditText>(R.id.editText)!!.addTextChangedListener(ErrorClearingTextWatcher(this))
        context.theme.obtainStyledAttributes(attrs, R.styleable.paddingAttrs, 0, 0).run {
            try {
                getString(R.styleable.paddingAttrs_title)?.also {
                    findCachedViewById<AppCompatTextView>(R.id.title)!!.text = it
                }
                getString(R.styleable.paddingAttrs_hint)?.also {
                    findCachedViewById<AppCompatEditText>(R.id.editText)!!.hint = it
                }
                getString(R.styleable.paddingAttrs_description)?.also {
                    findCachedViewById<AppCompatTextView>(R.id.description)!!.text = it
                }
                // editTextType defaults to 0, which matches neither constant, so the layout's
                // input type is kept; doneOnTheNext defaults to false.
                setupEditTextType(getInteger(R.styleable.paddingAttrs_editTextType, 0))
                setupEditTextDoneOnNext(getBoolean(R.styleable.paddingAttrs_doneOnTheNext, false))
            } finally {
                recycle()
            }
        }
    }

    private fun setupEditTextType(type: Int) {
        when (type) {
            // The password type also turns on the visibility toggle; TYPE_CLASS_TEXT is combined
            // with the password variation because a variation needs a class.
            EDIT_TEXT_TYPE_PASSWORD -> {
                findCachedViewById<TextInputLayout>(R.id.inputLayout)!!.isPasswordVisibilityToggleEnabled =
                    true
                findCachedViewById<AppCompatEditText>(R.id.editText)!!.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            EDIT_TEXT_TYPE_NUMERIC -> findCachedViewById<AppCompatEditText>(R.id.editText)!!.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    private fun setupEditTextDoneOnNext(isDoneOnTheNext: Boolean) {
        // Only ever sets DONE; false leaves the layout's imeOptions untouched.
        if (isDoneOnTheNext)
            findCachedViewById<AppCompatEditText>(R.id.editText)!!.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    var value: String
        get() = findCachedViewById<AppCompatEditText>(R.id.editText)!!.text.toString()
        set(value) {
            // setText fires every attached text watcher, including the error-clearing one and any
            // mask watcher.
            findCachedViewById<AppCompatEditText>(R.id.editText)!!.setText(value)
        }

    /**
     * Holds the watcher from the last mask assignment so the next assignment can remove it; it is
     * null until mask is first set.
     */
    private var maskWatcher: MaskTextWatcher? = null

    var mask: String = ""
        set(value) {
            field = value
            // Removing the old watcher first keeps a single mask watcher attached; assigning ""
            // still installs a watcher built with an empty mask.
            maskWatcher?.let { findCachedViewById<AppCompatEditText>(R.id.editText)!!.removeTextChangedListener(it) }
            val watcher = MaskTextWatcher(findCachedViewById<AppCompatEditText>(R.id.editText)!!, field)
            maskWatcher = watcher
            findCachedViewById<AppCompatEditText>(R.id.editText)!!.addTextChangedListener(watcher)
        }

    var error: String = ""
        set(error) {
            field = error
            // A blank message hides the error view but leaves its old text in place.
            if (field.isNotBlank()) {
                findCachedViewById<AppCompatTextView>(R.id.error)!!.text = error
                findCachedViewById<AppCompatTextView>(R.id.error)!!.visibility = View.VISIBLE
            } else findCachedViewById<AppCompatTextView>(R.id.error)!!.visibility = View.GONE
            // The background is replaced on every assignment, so setting "" applies the green
            // drawable even when no error was shown before.
            if (field.isNotBlank()) findCachedViewById<AppCompatEditText>(R.id.editText)!!.background = ContextCompat.getDrawable(context, R.drawable.design_square_background_red_dark)
            else findCachedViewById<AppCompatEditText>(R.id.editText)!!.background = ContextCompat.getDrawable(context, R.drawable.design_square_background_green)
        }

    companion object {
        /**
         * Values compared against the editTextType attribute; any other integer leaves the input
         * type alone.
         */
        const val EDIT_TEXT_TYPE_PASSWORD = 1
        const val EDIT_TEXT_TYPE_NUMERIC = 2
    }
}
