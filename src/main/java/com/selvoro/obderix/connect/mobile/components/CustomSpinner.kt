/*
 * Builds a titled dropdown from view_custom_spinner whose entries come from a string array
 * resource named in XML, with description and error text like the other form fields. Reading value
 * returns the selected item's text, and writing it selects an entry by case-insensitive match.
 * Setting error toggles the error text and switches the spinner background between red and green
 * drawables. The selection listener set in init receives this view, and child views come from a
 * per-instance id cache that only works after inflation.
 */
package com.selvoro.obderix.connect.mobile.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ui.effects.SpinnerErrorClearer

class CustomSpinner(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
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
        inflate(context, R.layout.view_custom_spinner, this)
        context.theme.obtainStyledAttributes(attrs, R.styleable.marginAttrs, 0, 0).run {
            try {
                getString(R.styleable.marginAttrs_title)?.also {
                    findCachedViewById<AppCompatTextView>(R.id.title)!!.text = it
                }
                getString(R.styleable.marginAttrs_description)?.also {
                    findCachedViewById<AppCompatTextView>(R.id.description)!!.text = it
                }
                // Resource id of the string array that supplies the entries, read from the items
                // attribute.
                val itemsId = getResourceId(
                    R.styleable.marginAttrs_items,
                    0
                )
                // The same item layout serves both the closed spinner and the dropdown rows.
                val adapter = ArrayAdapter.createFromResource(
                    context,
                    itemsId,
                    R.layout.spinner_item_layout
                )
                adapter.setDropDownViewResource(R.layout.spinner_item_layout)
                findCachedViewById<AppCompatSpinner>(R.id.spinner)!!.adapter = adapter
            } finally {
                recycle()
            }
        }
        // Set after the adapter is attached, and it replaces any item-selected listener the
        // spinner already had.
        findCachedViewById<AppCompatSpinner>(R.id.spinner)!!.onItemSelectedListener = SpinnerErrorClearer(this)
    }

    var value: String
        get() = findCachedViewById<AppCompatSpinner>(R.id.spinner)!!.selectedItem.toString()
        set(value) {
            val spinner = findCachedViewById<AppCompatSpinner>(R.id.spinner)!!
            val items = findCachedViewById<AppCompatSpinner>(R.id.spinner)!!
            // Selects the first item matching the value, or the first item if none matches.
            var position = DEFAULT_SELECTION
            for (index in 0 until items.count) {
                // Only the first match counts: with entries Low and High, value "HIGH" gives
                // position 1, while "none" leaves position 0.
                if (items.getItemAtPosition(index).toString().equals(value, ignoreCase = true)) {
                    position = index
                    break
                }
            }
            spinner.setSelection(position)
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
            if (field.isNotBlank()) findCachedViewById<AppCompatSpinner>(R.id.spinner)!!.background = ContextCompat.getDrawable(context, R.drawable.design_square_background_red_dark)
            else findCachedViewById<AppCompatSpinner>(R.id.spinner)!!.background = ContextCompat.getDrawable(context, R.drawable.design_square_background_green)
        }

    companion object {
        /**
         * Position selected when no entry matches the assigned value.
         */
        private const val DEFAULT_SELECTION = 0
    }
}
