/*
 * A vertical container that inflates svg_selector_layout, binds its two text views and its
 * RecyclerView, and drives an SvgSelectorAdapter. Callers fill it through
 * setItems(SVGSelectorViewModel), which sets the title and description and appends the SVG
 * entries. setSelectedId refreshes the previously and newly selected rows, and setClickListener
 * hands selection callbacks to the adapter. Item padding is read once from the styled attributes
 * during construction.
 */
package com.selvoro.cartolafc.customization.svgselectorlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.SummaryRowBinding
import com.selvoro.cartolafc.customization.R
import svg.render.ThemeAttributes

class SVGSelectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: SummaryRowBinding
    /**
     * Created on first access, which happens in init when it is attached to the list.
     */
    private val svgAdapter: SvgSelectorAdapter by lazy { SvgSelectorAdapter() }

    init {
        LayoutInflater.from(context).inflate(R.layout.svg_selector_layout, this)

        // Each required child view must be present, otherwise fail with its resource name
        val labelText = ViewBindings.findChildViewById(this, R.id.label_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.label_text)
            )
        val list = ViewBindings.findChildViewById(this, R.id.list) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.list)
            )
        val valueText = ViewBindings.findChildViewById(this, R.id.value_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.value_text)
            )

        binding = SummaryRowBinding(this, labelText, list, valueText)
        orientation = VERTICAL

        list.adapter = svgAdapter

        // Index 0 of themeAttrs is read as the item padding dimension, with 0 used when the
        // attribute is not set; the TypedArray is recycled right after that read.
        val typedArray = context.obtainStyledAttributes(attrs, ThemeAttributes.themeAttrs, defStyleAttr, 0)
        svgAdapter.itemPadding =
            typedArray.getDimension(0, 0f)
        typedArray.recycle()
    }

    private fun setTitle(title: String) {
        // The title goes into value_text, not label_text.
        binding.valueText.text = title
    }

    fun setSelectedId(id: Int) {
        // Both indices are found before selectedId changes; -1 means that id is not in items, and
        // that row is skipped.
        val selectedIndex = svgAdapter.items.indexOfFirst { it.id == svgAdapter.selectedId }
        val newSelectedIndex = svgAdapter.items.indexOfFirst { it.id == id }

        if (selectedIndex != -1) {
            svgAdapter.notifyItemChanged(selectedIndex)
        }

        if (newSelectedIndex != -1) {
            svgAdapter.notifyItemChanged(newSelectedIndex)
        }

        svgAdapter.selectedId = id
    }

    fun setClickListener(listener: (SVGViewModel) -> Unit) {
        svgAdapter.onItemSelected = listener
    }

    fun setDescription(description: String?) {
        with(binding.labelText) {
            // A null description hides the label and clears its text; any non-null string, even an
            // empty one, makes it visible.
            visibility = description?.let { View.VISIBLE } ?: View.GONE
            text = description ?: ""
        }
    }

    fun setItems(svgSelectorViewModel: SVGSelectorViewModel) {
        setTitle(svgSelectorViewModel.title)
        setDescription(svgSelectorViewModel.description)
        setItems(svgSelectorViewModel.svgs)
    }

    private fun setItems(svgs: List<SVGViewModel>) {
        // Appends to whatever the adapter already holds, then redraws the whole list.
        svgAdapter.items.addAll(svgs)
        svgAdapter.notifyDataSetChanged()
    }
}
