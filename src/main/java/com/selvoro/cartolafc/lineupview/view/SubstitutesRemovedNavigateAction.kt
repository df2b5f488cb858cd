/*
 * Opens the fragment transaction screen in the given activity through the fragment's lineup
 * actions when invoked.
 */
package com.selvoro.cartolafc.lineupview.view

internal class SubstitutesRemovedNavigateAction(
    private val fragment: LineUpFragment,
    private val activity: androidx.fragment.app.FragmentActivity
) : Function0<Unit> {

    override fun invoke() {
        fragment.lineUpActions.openFragmentTransactionScreen(activity)
    }
}
