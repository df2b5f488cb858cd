/*
 * Passes the tactic picked in the spinner to the fragment's controller by id, detaching itself
 * first so later selection changes don't reach it until it is set again.
 */
package com.selvoro.cartolafc.lineupview.view

import android.view.View
import android.widget.AdapterView
import spinner.DropdownAdapter

@Suppress("EmptyFunctionBlock")
internal class SpinnerItemSelectedListener(
    private val fragment: LineUpFragment,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
        fragment.viewBinding?.spinner?.onItemSelectedListener = null
        fragment.controller.selectTactic((fragment.viewBinding?.spinner?.adapter as DropdownAdapter).items[position].id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // do nothing
    }
}
