/*
 * Holds the ShirtViewModel list behind a RecyclerView of shirts. update replaces the whole list
 * and redraws every row, while indexOf and get let callers look items up by format id or by
 * position.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.shirt.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.team.R
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.presenter.ShirtViewModel

class ShirtAdapter :
    RecyclerView.Adapter<ShirtViewHolder>() {

    private val items = mutableListOf<ShirtViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShirtViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_shirt, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: ShirtViewHolder, position: Int) =
        viewHolder.bind(items[position])

    /**
     * Clearing before adding leaves no stale items. notifyDataSetChanged then rebinds every
     * visible row rather than animating single changes.
     */
    fun update(shirtViewModels: List<ShirtViewModel>) {
        items.clear()
        items.addAll(shirtViewModels)
        notifyDataSetChanged()
    }

    /**
     * Returns -1 when no item has that format id; if ids repeat, the first match wins.
     */
    fun indexOf(formatId: Int) = items.indexOfFirst { it.format.id == formatId }

    operator fun get(position: Int) = items[position]
}
