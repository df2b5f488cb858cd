/*
 * Feeds every MyFavoritesSortBy value, in declaration order, to a spinner. Both the closed view
 * and each drop-down row are relabelled with the option's localized string in the given colour.
 * Row positions equal values() indices, which FavoritesSpinnerListener uses to pick the order.
 */
package com.selvoro.nativesdk.myfavorites.presentation.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.selvoro.nativesdk.myfavorites.domain.entity.MyFavoritesSortBy

/** The sort options, by their labels, in the tenant's colour. */
internal class SortAdapter(context: Context, private val color: Int) :
    ArrayAdapter<MyFavoritesSortBy>(context, android.R.layout.simple_spinner_item, MyFavoritesSortBy.values()) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getDropDownView(position, convertView, parent), position)

    /**
     * Relies on simple_spinner_item's root being a TextView. The label is set on every bind
     * because a recycled view still holds another row's text.
     */
    private fun label(view: View, position: Int) = (view as TextView).apply {
        text = context.getString(getItem(position)!!.localizedNameRes)
        setTextColor(color)
    }
}
