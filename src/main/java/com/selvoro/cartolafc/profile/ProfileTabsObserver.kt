package com.selvoro.cartolafc.profile

import androidx.lifecycle.Observer
import profiletabs.RoundsAdapter

class ProfileTabsObserver(private val activity: ProfileActivity) :
    Observer<List<Int>> {

    override fun onChanged(rounds: List<Int>) {
        // Throws ClassCastException if the pager holds any other adapter type.
        val adapter = activity.binding.content.pager.adapter as RoundsAdapter
        adapter.rounds = rounds
        adapter.notifyDataSetChanged()
        // Selection runs 500 ms later, not in this callback; every change of rounds posts another
        // one.
        activity.binding.tabLayout.postDelayed(
            SelectLastTabRunnable(
                activity.binding.tabLayout
            ), 500
        )
    }
}
