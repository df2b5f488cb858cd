/*
 * Observer that, on true, posts SubstitutesRemovedRunnable to the UI thread; false or a detached
 * fragment does nothing.
 */
package com.selvoro.cartolafc.lineupview.view

internal class MenuItemsObserverLambda(
    private val fragment: LineUpFragment
) : Function1<Boolean, Unit> {
    override fun invoke(shouldUpdate: Boolean) {
        if (shouldUpdate) {
            fragment.activity?.let { activity ->
                activity.runOnUiThread(SubstitutesRemovedRunnable(fragment, activity))
            }
        }
    }
}
