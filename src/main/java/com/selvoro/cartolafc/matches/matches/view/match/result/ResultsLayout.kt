/*
 * Custom view that inflates a list layout, reads a direction from its XML attributes and shows a
 * sequence of match outcomes through an adapter. The direction is resolved once during
 * construction. setResults copies the direction onto the adapter, hands over the list and asks for
 * a full redraw, so it has to be called again whenever the results change.
 */
package com.selvoro.cartolafc.matches.matches.view.match.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ResultsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @androidx.annotation.AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each constant carries the integer the XML attribute holds. Any other value falls back to
     * NONE.
     */
    enum class Direction(val value: Int) {
        START(1010),
        END(2020),
        NONE(3030)
    }

    var direction = Direction.NONE
    private val adapter by lazy { ResultsAdapter() }

    init {
        val container = LayoutInflater.from(context).inflate(R.layout.component_result_sequence, this, false)
        addView(container)

        // The inflated layout's root is the list itself
        val resultsRecyclerView = container as RecyclerView
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ThemeAttrs, defStyleAttr, 0)
        // Reads the attribute at index 0 of ThemeAttrs, defaulting to NONE's value when it is
        // absent.
        val directionValue = attributes.getInt(0, direction.value)
        direction = when (directionValue) {
            Direction.START.value -> Direction.START
            Direction.END.value -> Direction.END
            else -> Direction.NONE
        }
        // Releases the typed array once the direction has been read. It must not be read after
        // this.
        attributes.recycle()

        resultsRecyclerView.adapter = adapter
    }

    fun setResults(results: List<ResultViewModel>) {
        // The direction is pushed on every call, so a later change to direction takes effect on
        // the next setResults.
        adapter.direction = direction
        adapter.results = results
        adapter.notifyDataSetChanged()
    }
}
