/*
 * Opens the my-team help screen on the stored activity; OnClickBenchDetailsReference uses it as
 * the carousel's completion callback.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.fragment.app.FragmentActivity

internal class OnClickBenchDetailsAction(
    private val fragment: LineUpFragment,
    private val activity: FragmentActivity
) : Function0<Unit> {
    override fun invoke() {
        fragment.lineUpActions.openMyTeamHelp(activity)
    }
}
