/*
 * Shows finished head-to-heads in a RecyclerView. Each row inflates the head-to-head item layout,
 * and its holder binds one entry with the logged team id and the click listener. The list and the
 * team id are plain properties, so setting them does not redraw anything until the adapter is
 * notified.
 */
package com.selvoro.cartolafc.challenge.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.challenge.R
import com.selvoro.domain.HeadToHeadDetailsEntity

class FinishedHeadToHeadAdapter : RecyclerView.Adapter<HeadToHeadItemViewHolder>() {

    var loggedTeamId: Int? = null
    var finishedHeadToHeadList: List<HeadToHeadDetailsEntity> = mutableListOf()
    /**
     * Stays null until setOnFinishedHeadToHeadListener runs, and bind receives it as it is, null
     * included.
     */
    private var onFinishedHeadToHeadListener: ((Int?, String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadToHeadItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_head_to_head_item, parent, false)
        return HeadToHeadItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return finishedHeadToHeadList.size
    }

    override fun onBindViewHolder(viewHolder: HeadToHeadItemViewHolder, position: Int) {
        // Each holder gets the listener held at bind time, so rows bound before a later set keep
        // the old, possibly null, listener until they are rebound.
        return viewHolder.bind(finishedHeadToHeadList[position], loggedTeamId, onFinishedHeadToHeadListener)
    }

    fun setOnFinishedHeadToHeadListener(listener: (Int?, String) -> Unit) {
        this.onFinishedHeadToHeadListener = listener
    }
}
