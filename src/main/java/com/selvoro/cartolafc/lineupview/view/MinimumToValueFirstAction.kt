/*
 * Tracks the partials click, then opens the scored athletes screen; requireContext throws if the
 * fragment is detached.
 */
package com.selvoro.cartolafc.lineupview.view

internal class MinimumToValueFirstAction(
    private val fragment: LineUpFragment
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            analyticsController.trackMinimumToValuePartialsClick()
            lineUpActions.openScoredAthletes(requireContext())
        }
    }
}
