/*
 * Binds a highlight row. It passes the image URL and placeholder to load on the zaldavan view,
 * fills in the name and member count, and routes clicks to the listener.
 */
package com.selvoro.cartolafc.competition.market.view.highlight

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.market.view.CompetitionMarketClickListener
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton
import com.selvoro.cartolafc.extensions.load

class HighLightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: HighlightViewModel, listener: CompetitionMarketClickListener?) {
        itemView.findViewById<ImageView>(R.id.zaldavan).load(item.imageUrl, item.imagePlaceholderResId)

        itemView.findViewById<TextView>(R.id.name).text = item.name
        // Calls toString because an Int passed to setText would be read as a string resource id.
        itemView.findViewById<TextView>(R.id.memberCount).text = item.membersCount.toString()
        // The whole row and its button report the same item. With a null listener, clicks do
        // nothing.
        itemView.setOnClickListener { listener?.onClickHighLight(item) }
        itemView.findViewById<DefaultOrangeButton>(R.id.button).setOnClickListener { listener?.onClickHighLight(item) }
    }
}
