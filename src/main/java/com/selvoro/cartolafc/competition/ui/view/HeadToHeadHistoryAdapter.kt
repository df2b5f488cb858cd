/*
 * Lists head-to-head history entries in a RecyclerView. Each row gets its entry, a position-based
 * number and the optional total round count.
 */
package com.selvoro.cartolafc.competition.ui.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvoro.cartolafc.competition.R
import com.selvoro.domain.HeadToHeadHistoryEntity

class HeadToHeadHistoryAdapter : RecyclerView.Adapter<HeadToHeadHistoryViewHolder>() {

    /**
     * Replacing this list does not refresh the rows by itself.
     */
    var historyList: List<HeadToHeadHistoryEntity> = ArrayList()
    var totalRounds: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadToHeadHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_head_to_head_history_item, parent, false)
        return HeadToHeadHistoryViewHolder(view)
    }

    override fun getItemCount(): Int = historyList.size

    override fun onBindViewHolder(viewHolder: HeadToHeadHistoryViewHolder, position: Int) {
        // The number counts down from the list size: with 5 entries, position 0 gets 5 and
        // position 4 gets 1.
        viewHolder.bind(historyList[position], historyList.size - position, totalRounds)
    }
}
