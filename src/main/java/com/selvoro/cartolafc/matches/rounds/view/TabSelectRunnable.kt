/*
 * Runnable that selects one tab in the activity's tab layout, and does nothing if that position
 * has no tab.
 */
package com.selvoro.cartolafc.matches.rounds.view

class TabSelectRunnable(
        private val activity: MatchesActivity,
        private val tabPosition: Int
): Runnable {
    override fun run() {
        activity.binding.tabLayout.getTabAt(tabPosition)?.select()
    }
}
