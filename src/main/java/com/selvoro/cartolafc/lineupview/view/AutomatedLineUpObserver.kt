/*
 * Shows a message dialog when the observed flag emits true, and hands its dismissal to the
 * fragment's follow-up listener.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.lifecycle.Observer
import message.center.items.MessageDialogView

class AutomatedLineUpObserver(private val lineUpFragment: LineUpFragment) : Observer<Boolean> {

    override fun onChanged(generatedLineUp: Boolean) {
        // False is ignored.
        if (generatedLineUp) {
            // If the fragment has no context, for example when detached, no dialog is shown.
            lineUpFragment.context?.let {
                MessageDialogView(it).apply {
                    // The handler is set before show(), so it is already in place when the dialog
                    // is dismissed.
                    onDismiss = lineUpFragment.showAutomatedLineUpGenerationWithoutPatrimonyListener()
                    show()
                }
            }
        }
    }
}
