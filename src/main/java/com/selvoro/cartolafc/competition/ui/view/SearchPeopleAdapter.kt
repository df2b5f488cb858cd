/*
 * Feeds a RecyclerView with rows built from a list of PeopleSearchEntity, inflating one row layout
 * per holder and giving every bound holder the same selection callback, which reports the clicked
 * row's position rather than the entity itself.
 */
package com.selvoro.cartolafc.competition.ui.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.ui.entity.PeopleSearchEntity

class SearchPeopleAdapter : RecyclerView.Adapter<SearchPeopleViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder on each layout pass; assigning a new list does not
     * by itself notify the RecyclerView.
     */
    var peopleList: List<PeopleSearchEntity> = mutableListOf()

    private var onPeopleSelectedListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPeopleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_search_people, parent, false)
        return SearchPeopleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return peopleList.size
    }

    override fun onBindViewHolder(viewHolder: SearchPeopleViewHolder, position: Int) {
        // The listener is passed on every bind, so one registered after rows are shown reaches
        // them only once they are rebound.
        viewHolder.bind(peopleList[position], onPeopleSelectedListener)
    }

    fun setOnPeopleSelectedListener(listener: (Int) -> Unit) {
        onPeopleSelectedListener = listener
    }
}
