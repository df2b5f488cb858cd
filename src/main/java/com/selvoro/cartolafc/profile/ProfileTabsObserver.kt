/*
 * Observes the list of rounds, hands it to the profile pager's adapter and refreshes that adapter,
 * then schedules a tab action on the tab layout.
 */
package com.selvoro.cartolafc.profile

import androidx.lifecycle.Observer
import app.round.LineupRoundPagerAdapter
import app.round.RoundViewModel2

class ProfileTabsObserver(private val activity: ProfileActivity) :
    Observer<List<RoundViewModel2>> {

    override fun onChanged(rounds: List<RoundViewModel2>) {
        val adapter = activity.binding.pager.pager.adapter as LineupRoundPagerAdapter
        adapter.rounds = rounds
        adapter.notifyDataSetChanged()
        // The tab layout is handed to SelectLastTabRunnable and run 500 ms later, after the pager
        // adapter has been told its data changed.
        activity.binding.tabLayout.postDelayed(
            SelectLastTabRunnable(
                activity.binding.tabLayout
            ), 500
        )
    }
}
