/*
 * Toggles the activity's progress bar from an observed boolean: true shows it, and false removes
 * it from layout.
 */
package com.selvoro.cartolafc.minelia

import android.view.View
import androidx.lifecycle.Observer

class MineLiaProgressObserver(private val activity: MineLiaActivity) : Observer<Boolean> {

    override fun onChanged(visible: Boolean) {
        with(activity) {
            binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
