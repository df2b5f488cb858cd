/*
 * Shows a mixed list of market rows in a RecyclerView. Each item's runtime class picks a view
 * type, the view type picks a layout and holder, and binding checks that holder and item types
 * match before calling bind. ListAdapter diffs list updates with CompetitionMarketAsyncDiff. The
 * listener is handed to highlight and last-created holders only at bind time, so rows bound before
 * setClickListener keep the listener they were bound with.
 */
package com.selvoro.cartolafc.competition.market.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.market.view.CompetitionMarketClickListener
import com.selvoro.cartolafc.competition.market.view.header.HeaderViewHolder
import com.selvoro.cartolafc.competition.market.view.header.HeaderViewModel
import com.selvoro.cartolafc.competition.market.view.highlight.HighLightViewHolder
import com.selvoro.cartolafc.competition.market.view.highlight.HighlightViewModel
import com.selvoro.cartolafc.competition.market.view.lastcreated.LastCreatedViewHolder
import com.selvoro.cartolafc.competition.market.view.lastcreated.LastCreatedViewModel

class CompetitionMarketAdapter : ListAdapter<CompetitionMarketItem, RecyclerView.ViewHolder>(CompetitionMarketAsyncDiff) {

    /**
     * View type codes. UNKNOW is returned for any item outside the three known classes, and it has
     * no holder.
     */
    companion object {
        private const val UNKNOW = 0
        private const val LAST_CREATED = 1
        private const val HEADER = 2
        private const val HIGHLIGHT = 3
    }

    private var listener: CompetitionMarketClickListener? = null

    /**
     * An UNKNOW item reaches the else branch and throws ClassNotFoundException, so every submitted
     * item must be one of the three view model classes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        LAST_CREATED -> LastCreatedViewHolder(parent.inflate(R.layout.item_last_created))
        HEADER -> HeaderViewHolder(parent.inflate(R.layout.item_header))
        HIGHLIGHT -> HighLightViewHolder(parent.inflate(R.layout.item_market_highlight))
        else -> throw ClassNotFoundException()
    }

    /**
     * Passing the parent with attachToRoot false applies the layout's root params but leaves
     * attaching to RecyclerView.
     */
    private fun ViewGroup.inflate(itemLayoutId: Int) = LayoutInflater.from(this.context).inflate(itemLayoutId, this, false)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // If holder and item types disagree, no branch matches and the row keeps its previous
        // content. Headers get no listener.
        when {
            holder is HeaderViewHolder && item is HeaderViewModel -> holder.bind(item)
            holder is HighLightViewHolder && item is HighlightViewModel -> holder.bind(item, listener)
            holder is LastCreatedViewHolder && item is LastCreatedViewModel -> holder.bind(item, listener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item) {
            is HighlightViewModel -> HIGHLIGHT
            is HeaderViewModel -> HEADER
            is LastCreatedViewModel -> LAST_CREATED
            else -> UNKNOW
        }
    }

    /**
     * Returns the adapter for chaining. Passing null makes rows bound afterwards ignore clicks.
     */
    fun setClickListener(listener: CompetitionMarketClickListener?) = apply {
        this.listener = listener
    }

}
