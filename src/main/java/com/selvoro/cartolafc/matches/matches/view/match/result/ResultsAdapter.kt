/*
 * Adapts a list of match results to a RecyclerView, inflating view_holder_result for each item and
 * passing each result with a flag, derived from direction, that marks the last-round item.
 */
package com.selvoro.cartolafc.matches.matches.view.match.result

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.matches.R

import kotlin.collections.emptyList

class ResultsAdapter : RecyclerView.Adapter<ResultViewHolder>() {

    /**
     * Its size is the item count, and it is empty until assigned.
     */
    var resultsList: List<ResultViewModel> = emptyList()
    var direction: ResultsLayout.Direction? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        return ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_result, parent, false))
    }

    override fun getItemCount(): Int = resultsList.size

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.bind(resultsList[position], isLastRoundResult(position))
    }

    /**
     * With 5 results, START flags position 0 and END flags position 4, while NONE or an unset
     * direction flags nothing, so every item gets the small drawable.
     */
    private fun isLastRoundResult(position: Int): Boolean {
        return when (direction) {
            ResultsLayout.Direction.START -> position == 0
            ResultsLayout.Direction.END -> position == (resultsList.size - 1)
            ResultsLayout.Direction.NONE -> false
            null -> false
        }
    }
}
