/*
 * Shows a clickable favorites filter row with a counter text, an icon and accessibility
 * descriptions. The init block sets starting texts for a count of zero, and set() later replaces
 * the counter text and its description from a FavoriteFilterViewModel. A click does not change any
 * state here. It reports the requested new filter state through onFilterChanged.
 */
package com.selvoro.cartolafc.favorite.filter.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.R as MaterialR
import com.google.android.material.color.MaterialColors
import favorite.filter.FavoriteFilterViewModel
import app.viewholder.ItemViewHolder

class FavoriteFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {
    private val binding: ItemViewHolder
    private var model: FavoriteFilterViewModel

    /**
     * Nothing in this class writes this flag, so the owner must store the accepted state here or
     * every click will request the same value.
     */
    var filterEnabled = false
    /**
     * Receives the opposite of filterEnabled. For example, false yields true.
     */
    var onFilterChanged: ((Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.item_favorites_filter, this)
        binding = ItemViewHolder.bind(this)

        model = FavoriteFilterViewModel(
            text = "Favoritos (0/0)",
            contentDescription = "Favoritos: 0 de 0"
        )

        with(binding) {
            textView.text = "Favoritos (0/0)"
            textView.contentDescription = model.contentDescription
            imageView.contentDescription = "Filtro de favoritos, desativado."
            // The icon and its "desativado" description are set only here, and set() never touches
            // them.
            imageView.setImageResource(R.drawable.ic_le_meus_times)
            textView.setTextColor(
                MaterialColors.getColor(
                    textView, MaterialR.attr.colorOnSurface
                )
            )
        }

        setOnClickListener(::onClick)
    }

    private fun onClick(view: View) {
        // Clicks do nothing when no listener is attached.
        onFilterChanged?.invoke(!filterEnabled)
    }

    /**
     * Updates only the counter text and its description. The icon, its description and
     * filterEnabled stay as they were.
     */
    fun set(filterViewModel: FavoriteFilterViewModel) {
        model = filterViewModel
        with(binding) {
            textView.text = model.text
            textView.contentDescription = model.contentDescription
        }
    }
}
