/*
 * Feeds the match list: each row is inflated from view_holder_match_table into a MatchViewHolder,
 * which gets the shared click callback on every bind.
 */
package com.selvoro.cartolafc.matches.matches.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.matches.R
import com.selvoro.cartolafc.matches.matches.view.match.MatchViewModel

class MatchesAdapter : RecyclerView.Adapter<MatchViewHolder>() {

    private var onClickMatch: ((MatchViewModel) -> Unit)? = null
    private val matches: MutableList<MatchViewModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.view_holder_match_table,
                parent,
                false
            )

        return MatchViewHolder(view)
    }

    override fun getItemCount() = matches.size

    override fun onBindViewHolder(viewHolder: MatchViewHolder, position: Int) {
        viewHolder.bind(matches[position], onClickMatch)
    }

    /**
     * Rows already bound keep the previous callback until they are bound again.
     */
    fun setOnClickMatch(listener: (MatchViewModel) -> Unit) {
        onClickMatch = listener
    }

    /**
     * Replaces rather than appends, then redraws every row; an empty list clears the display.
     */
    fun add(matches: List<MatchViewModel>) {
        this.matches.clear()
        this.matches.addAll(matches)

        notifyDataSetChanged()
    }


}
