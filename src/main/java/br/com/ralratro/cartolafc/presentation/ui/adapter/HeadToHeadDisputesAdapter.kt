/*
 * Displays a list of Challenge objects, with one inflated item layout per row. Each row gets the
 * stored head-to-head click callback when it is bound, and the holder is cleaned up when
 * RecyclerView recycles it.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.presentation.ui.viewholder.HeadToHeadDisputesItemViewHolder

import com.selvoro.cartolafc.challenge.entity.Challenge

import java.util.ArrayList

class HeadToHeadDisputesAdapter : RecyclerView.Adapter<HeadToHeadDisputesItemViewHolder>() {

    private var onClickHeadToHead: ((leagueId: Int) -> Unit)? = null

    /**
     * Assigning a new list does not notify the adapter, so callers must trigger the refresh
     * themselves.
     */
    var headToHeadDisputesList: List<Challenge> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadToHeadDisputesItemViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_head_to_head_disputes_item, parent, false)

        return HeadToHeadDisputesItemViewHolder(view)
    }

    override fun getItemCount(): Int = headToHeadDisputesList.size

    override fun onBindViewHolder(viewHolder: HeadToHeadDisputesItemViewHolder, position: Int) {
        viewHolder.bind(headToHeadDisputesList[position], onClickHeadToHead)
    }

    /**
     * Stores the listener for rows bound later. Rows already bound keep the callback they
     * received.
     */
    fun onClickHeadToHead(listener: ((leagueId: Int) -> Unit)?) {
        onClickHeadToHead = listener
    }

    override fun onViewRecycled(holder: HeadToHeadDisputesItemViewHolder) {
        super.onViewRecycled(holder)
        holder.cleanUp()
    }
}
