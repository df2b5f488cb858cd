/*
 * On confirm, resets every position view to default, then has the fragment's controller save the
 * lineup.
 */
package com.selvoro.cartolafc.lineupview.view

import android.view.View

internal class ConfirmLineUpClickListener(
    private val fragment: LineUpFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.positionViews.forEach {
            it.resetToDefault()
        }
        fragment.controller.save()
    }
}
