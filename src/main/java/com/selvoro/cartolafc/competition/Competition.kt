package com.selvoro.cartolafc.competition

import android.view.View

/**
 * The screen that hosts the competitions tab, whose tabs go into its toolbar.
 */
interface Competition {
    fun appendViewToToolbar(view: View)
    fun removeViewFromToolbar(view: View)
}
