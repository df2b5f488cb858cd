/*
 * Binds a header row by writing the item's name into the headerName text view. It takes no click
 * listener.
 */
package com.selvoro.cartolafc.competition.market.view.header

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.competition.R

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: HeaderViewModel) {
        itemView.findViewById<TextView>(R.id.headerName).text = item.name
    }

}
