/*
 * On click, asks the fragment's controller to fetch items; the clicked view is ignored.
 */
package com.selvoro.cartolafc.lineupview.view

import android.view.View

internal class FetchItemsClickListener(
    private val fragment: LineUpFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.controller.fetchItems()
    }
}
