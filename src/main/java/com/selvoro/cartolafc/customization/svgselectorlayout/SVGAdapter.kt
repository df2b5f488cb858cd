/*
 * Shows a list of SVG items, draws a selection marker on the one whose id matches lastSelectedId,
 * and sends clicks to a listener. Callers append items with addAll, set a listener, and move the
 * marker with selectById.
 */
package com.selvoro.cartolafc.customization.svgselectorlayout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.customization.R

class SVGAdapter : RecyclerView.Adapter<SVGViewHolder>() {

    private val svgs = mutableListOf<SVGViewModel>()
    /**
     * Must be set through setListener before any item is clicked, or reading it throws.
     */
    private lateinit var listener: (SVGViewModel) -> Unit
    private var lastSelectedId: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SVGViewHolder {
        return SVGViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_svg_selector,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SVGViewHolder, position: Int) {
        val svg = svgs[position]
        holder.bind(svg)
        
        // The marker is set on every bind, so a recycled holder never keeps a stale one.
        lastSelectedId.let { lastSelectedId ->
            if (lastSelectedId != svg.id) {
                holder.setUnselected()
            } else {
                holder.setSelected()
            }
        }

        // Captures this position's model, so the click reports the item bound here.
        holder.itemView.setOnClickListener { listener(svg)}
    }

    override fun getItemCount(): Int {
        return svgs.size
    }

    fun addAll(svgs: List<SVGViewModel>) {
        // Appends without clearing, so repeated calls keep earlier items and any duplicates.
        this.svgs.addAll(svgs)

        notifyDataSetChanged()
    }

    fun setListener(listener: (SVGViewModel) -> Unit) {
        this.listener = listener
    }

    /**
     * Notifies both the old and new rows; their rebinds run later, after lastSelectedId is
     * updated, so the old row clears and the new one shows the marker. Ids not in the list are
     * still stored.
     */
    fun selectById(id: Int) {
        //unselect
        val olderSelectedIndex = svgs.indexOfFirst { it.id == lastSelectedId }
        val newSelected = svgs.indexOfFirst { it.id == id }

        if (olderSelectedIndex != -1) {
            notifyItemChanged(olderSelectedIndex)
        }
        if (newSelected != -1) {
            notifyItemChanged(newSelected)
        }
        this.lastSelectedId = id
    }
}
