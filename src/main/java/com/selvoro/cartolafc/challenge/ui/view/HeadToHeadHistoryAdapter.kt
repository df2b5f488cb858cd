/*
 * Lists a head-to-head's history entries, binding each row with a descending number and the round
 * total shared by all rows.
 */
package com.selvoro.cartolafc.challenge.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.challenge.R
import com.selvoro.domain.HeadToHeadHistoryEntity

class HeadToHeadHistoryAdapter(): RecyclerView.Adapter<HeadToHeadHistoryViewHolder>() {

    var historyList: List<HeadToHeadHistoryEntity> = mutableListOf()
    /**
     * Passed unchanged to every row and stays null until a caller sets it.
     */
    var totalRounds: Int ?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadToHeadHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_head_to_head_history_item, parent, false)
        return HeadToHeadHistoryViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return historyList.size
    }


    override fun onBindViewHolder(viewHolder: HeadToHeadHistoryViewHolder, position: Int) {
        // The second argument counts down from the list size: with 5 entries, position 0 gets 5
        // and position 4 gets 1.
        viewHolder.bind(historyList[position], historyList.size -position, totalRounds)
    }

}
