/*
 * Shows an action dialog whose action opens the bench detail screen through the navigator, using
 * the same context for both.
 */
package com.selvoro.cartolafc.lineupview.view

import android.content.Context
import dialog.ActionDialogBuilder
import navigation.Navigator

internal class ShowBenchDetailDialog(
    private val context: Context,
    private val navigator: Navigator,
) : () -> Unit {

    override fun invoke() {
        ActionDialogBuilder(context).apply {
            action = { navigator.openBenchDetail(context) }
        }.show()
    }
}
