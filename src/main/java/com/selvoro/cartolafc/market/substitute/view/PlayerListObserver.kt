/*
 * Hands each emitted player list to the recycler view's ItemAdapter, when it has one, and sets the
 * visibility of the list and header from it.
 */
package com.selvoro.cartolafc.market.substitute.view

import android.view.View
import androidx.lifecycle.Observer
import app.diff2.ItemAdapter

class PlayerListObserver(val activity: SubstituteMarketActivity) : Observer<Any?> {
    override fun onChanged(list: Any?) {
        list as List<*>?
        activity.binding.recyclerView.apply {
            visibility = list?.let { View.VISIBLE } ?: View.GONE
            @Suppress("UNCHECKED_CAST")
            (adapter as? ItemAdapter)?.submitList(list as List<Nothing>?)
        }
        // The header shows only for an empty list; a null list hides both views, and a non-empty
        // list shows only the list.
        activity.binding.headerLayout.rootLayout.visibility =
            list?.let { it.isEmpty() }
                ?.let { isEmpty -> if (isEmpty) View.VISIBLE else View.GONE }
                ?: View.GONE
    }
}
