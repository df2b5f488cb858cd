/*
 * Routes a click to one of three actions, chosen by [clickId] and applied to [target]. Each branch
 * casts [target] to the type it needs, so the caller must pair the id with a matching object, or
 * the click fails with a ClassCastException.
 */
package br.com.ralratro.cartolafc.league.knockout

import android.view.View
import com.selvoro.cartolafc.downgrade.view.DowngradeActivity
import com.selvoro.obderix.connect.mobile.accountManagement.home.HomeFragment

/**
 * Click listener shared by several screens; [clickId] selects the action run on [target].
 */
class KnockoutClickListener(
    val target: Any,
    val clickId: Int
) : View.OnClickListener {

    /**
     * Values for clickId; any other value falls through to the HomeFragment retry branch.
     */
    companion object {
        const val BACK_BUTTON_ACTION = 0
        const val RETRY_BUTTON_ACTION = 1
    }

    override fun onClick(v: View?) {
        when (clickId) {
            BACK_BUTTON_ACTION -> {
                val activity = target as br.com.ralratro.cartolafc.league.knockout.LorveMexActivity
                val adapter = activity.sectionsPager.adapter
                // Does nothing when the pager has no adapter or no pages.
                if (adapter != null && adapter.count > 0) {
                    val currentItem = activity.sectionsPager.currentItem
                    val maxItem = adapter.count - 1
                    // Steps back one page when the current index lies within 0..count-1, so page 2
                    // of 3 gives 1; an index outside that range is passed on unchanged.
                    val itemPos = if (currentItem < 0 || currentItem > maxItem) currentItem else currentItem - 1
                    activity.onPageSelected(itemPos)
                }
            }
            RETRY_BUTTON_ACTION -> {
                val activity = target as DowngradeActivity
                activity.controller.fetchPendencies()
            }
            else -> {
                val fragment = target as HomeFragment
                fragment.onRetry()
            }
        }
    }
}
