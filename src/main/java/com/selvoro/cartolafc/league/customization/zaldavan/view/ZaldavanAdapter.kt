/*
 * Keeps an in-memory list of zaldavan view models and shows each one as a row inflated from
 * item_zaldavan. Callers replace the whole list with update, then use indexOf and get to find an
 * item by format id or by position.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.league.R
import com.selvoro.cartolafc.league.customization.zaldavan.presenter.ZaldavanViewModel

internal class ZaldavanAdapter : RecyclerView.Adapter<ZaldavanViewHolder>() {

    private val items = mutableListOf<ZaldavanViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZaldavanViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_zaldavan, parent, false)
            .let(::ZaldavanViewHolder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: ZaldavanViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not shown. notifyDataSetChanged redraws every row, with no per-item animation.
     */
    fun update(crestViewModels: List<ZaldavanViewModel>) {
        items.clear()
        items.addAll(crestViewModels)
        notifyDataSetChanged()
    }

    /**
     * Returns -1 when no item has this format id. If several items share the id, the first one
     * wins.
     */
    fun indexOf(formatId: Int): Int {
        return items.indexOfFirst { it.format.id == formatId }
    }

    fun get(position: Int): ZaldavanViewModel {
        return items[position]
    }
}
