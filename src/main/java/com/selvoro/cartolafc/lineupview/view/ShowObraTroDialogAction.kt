/*
 * Shows the ObraTro dialog through the fragment, using the activity and view model captured when
 * the action was built.
 */
package com.selvoro.cartolafc.lineupview.view

import android.app.Activity
import obratro.ObraTroViewModel

class ShowObraTroDialogAction(
    private val fragment: LineUpFragment,
    private val activity: Activity,
    private val obraTroViewModel: ObraTroViewModel
) : () -> Unit {

    override fun invoke() {
        fragment.showObraTroDialog(activity, obraTroViewModel)
    }
}
