/*
 * Base fragment that keeps its hosting context as a DowngradeNavigator when the context implements
 * it.
 */
package com.selvoro.cartolafc.downgrade.view

import android.content.Context
import androidx.fragment.app.Fragment

open class DowngradeFragment : Fragment() {
    @JvmField
    var host: DowngradeNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the context is not a navigator.
        this.host = context as? DowngradeNavigator
    }
}
