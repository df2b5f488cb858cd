/*
 * Lists color swatches and marks the one whose hex matches the stored query with an icon. Calling
 * filter moves the mark and redraws only the rows that changed. Tapping a swatch moves the mark to
 * it and passes the color to onColorSelected.
 */
package com.selvoro.cartolafc.customization.color.colorselector.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ColorItemBinding
import java.util.Locale

class ColorSelectorAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<ColorViewModel>()
    private var searchQuery: String? = null

    var onColorSelected: ((ColorViewModel) -> Unit)? = null

    /**
     * Compares hex values without regard to case. For example, moving the mark from "#FF0000" at
     * index 2 to "#00ff00" at index 5 redraws rows 2 and 5 only. A hex with no matching row
     * redraws nothing but still becomes the query.
     */
    fun filter(hex: String) {
        val previousFilteredIndex = items.indexOfFirst { value ->
            value.hex.lowercase(Locale.ROOT) == searchQuery?.lowercase(Locale.ROOT)
        }

        if (previousFilteredIndex > -1) {
            notifyItemChanged(previousFilteredIndex)
        }

        val newFilteredCurrentIndex = items.indexOfFirst { value ->
            value.hex.lowercase(Locale.ROOT) == hex.lowercase(Locale.ROOT)
        }

        if (newFilteredCurrentIndex > -1) {
            notifyItemChanged(newFilteredCurrentIndex)
        }

        // Saved only after both lookups, because the first lookup needs the previous query.
        searchQuery = hex.lowercase(Locale.ROOT)
    }

    /** Shows these colors in place of the previous ones. */
    fun update(colors: List<ColorViewModel>) {
        items.clear()
        items.addAll(colors)
        // Every row is redrawn, and the mark stays on whichever new item matches the stored query.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Works only for holders made by onCreateViewHolder.
        val colorViewHolder = holder as ColorViewHolder
        val viewModel = items[position]
        val binding = colorViewHolder.binding
        binding.colorPreview.apply {
            setColor(viewModel.hex)
            contentDescription = viewModel.contentDescription
        }

        // The listener reads onSelected when the row is tapped, so the assignment further down
        // still applies.
        binding.root.setOnClickListener {
            colorViewHolder.onSelected?.invoke(viewModel)
        }

        // A null query matches no row, so no icon is shown.
        if (viewModel.hex.lowercase(Locale.ROOT) == searchQuery?.lowercase(Locale.ROOT)) {
            binding.colorPreview.binding.rightIcon.visibility = View.VISIBLE
        } else {
            binding.colorPreview.binding.rightIcon.visibility = View.GONE
        }

        colorViewHolder.onSelected = { selected ->
            filter(selected.hex)
            onColorSelected?.invoke(selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ColorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ColorViewHolder(binding)
    }

}
