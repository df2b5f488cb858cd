package com.selvoro.cartolafc.profile

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.round.LineupRoundPagerAdapter

// Names each round tab of the profile's pager; target is the ProfileActivity.
class ProfileCallbackAdapter(private val target: Any) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes rounds directly, so the pager adapter must be a LineupRoundPagerAdapter
        // holding more than position rounds.
        tab.text = ((target as ProfileActivity).binding.pager.pager.adapter as LineupRoundPagerAdapter)
            .rounds[position].tabName
    }
}
