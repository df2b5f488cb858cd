/*
 * Holds one match row: bind renders a MatchViewModel into its MatchLayout and routes taps on it to
 * an optional callback.
 */
package com.selvoro.cartolafc.matches.matches.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.matches.R
import com.selvoro.cartolafc.matches.matches.view.match.MatchLayout
import com.selvoro.cartolafc.matches.matches.view.match.MatchViewModel
import com.selvoro.core.lazyUIUnsafe

class MatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val matchView by lazyUIUnsafe { itemView.findViewById<MatchLayout>(R.id.matchview) }

    fun bind(match: MatchViewModel, onClickMatch: ((MatchViewModel) -> Unit)?) {
        matchView.build(match)

        // Each bind replaces the listener, so a recycled row reports its current match; a null
        // callback makes taps do nothing.
        matchView.setOnClickListener { onClickMatch?.invoke(match) }
    }

}
