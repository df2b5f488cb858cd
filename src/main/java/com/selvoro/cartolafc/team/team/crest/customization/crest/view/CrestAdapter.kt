/*
 * Shows crest view models in a RecyclerView. It inflates item_crest rows and hands each item to
 * CrestViewHolder.bind. The list is only ever replaced whole, through update.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.team.R
import com.selvoro.cartolafc.team.team.crest.customization.crest.presenter.CrestViewModel

class CrestAdapter : RecyclerView.Adapter<CrestViewHolder>() {

    private val items = mutableListOf<CrestViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrestViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_crest, parent, false)

        return CrestViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: CrestViewHolder, position: Int) {
        val item = items[position]

        viewHolder.bind(item)
    }

    /**
     * Replaces the contents and redraws every row, with no diffing.
     */
    fun update(crestViewModels: List<CrestViewModel>) {
        items.clear()
        items.addAll(crestViewModels)

        notifyDataSetChanged()
    }

    /**
     * Returns the position of the first crest whose format has this id, or -1 if there is none.
     */
    fun indexOf(formatId: Int) = items.indexOfFirst { it.format.id == formatId }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until itemCount.
     */
    operator fun get(position: Int) = items[position]

}
