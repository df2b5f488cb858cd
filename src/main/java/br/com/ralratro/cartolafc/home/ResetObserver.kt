package br.com.ralratro.cartolafc.home

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

/**
 * Shows the patrimony reset icon while the reset is allowed; a tap on it starts the reset.
 */
internal class ResetObserver(private val activity: HomeActivity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        activity.headerCell3PatrimonyResetIcon.isVisible = value == true
        activity.headerCell3PatrimonyResetIcon.setOnClickListener(activity.patrimonyResetClickListener)
    }
}
