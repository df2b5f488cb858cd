/*
 * Shows people search results as inflated search-people rows, and hands each holder the selection
 * callback, which takes an Int?.
 */
package com.selvoro.cartolafc.challenge.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.challenge.ui.entity.PeopleSearchEntity

class SearchPeopleAdapter : RecyclerView.Adapter<SearchPeopleViewHolder>() {

    /**
     * Assigning a new list does not refresh the rows; getItemCount reads the new size only once
     * the adapter is notified.
     */
    var peopleList: List<PeopleSearchEntity> = mutableListOf()
    /**
     * Null until setOnPeopleSelectedListener runs; rows bound earlier keep whatever listener was
     * held when they were bound.
     */
    private var onPeopleSelectedListener: ((Int?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPeopleViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.view_holder_search_people, parent, false)
        return SearchPeopleViewHolder(view)
    }

    override fun getItemCount(): Int = peopleList.size

    override fun onBindViewHolder(viewHolder: SearchPeopleViewHolder, position: Int) {
        viewHolder.bind(peopleList[position], onPeopleSelectedListener)
    }

    fun setOnPeopleSelectedListener(listener: (Int?) -> Unit) {
        onPeopleSelectedListener = listener
    }
}
