/*
 * Feeds step view models to a ViewPager, creating one StepFragment per page from the current list,
 * with only the visible fragment resumed.
 */
package com.selvoro.cartolafc.onboarding.view

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.selvoro.cartolafc.onboarding.StepViewModel

class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var items = listOf<StepViewModel>()

    override fun getItem(position: Int): StepFragment {
        return StepFragment.newInstance(items[position])
    }

    override fun getCount(): Int = items.size

    /**
     * Replaces the whole list and notifies the pager so it reads getCount again; the list starts
     * empty, so no pages exist until this is called.
     */
    fun setItems(items: List<StepViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }
}
