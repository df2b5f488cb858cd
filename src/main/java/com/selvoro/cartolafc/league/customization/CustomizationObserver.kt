package com.selvoro.cartolafc.league.customization

import android.view.View
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.league.customization.zaldavan.presenter.ZaldavanViewModel
import com.selvoro.cartolafc.matches.matches.view.MatchesFragment

/**
 * kind picks both casts: 0 expects a ZaldavanActivity with an Int format id, any other value a
 * MatchesFragment with an AdvertisementViewModel. A mismatch throws ClassCastException.
 */
class CustomizationObserver<T>(
    val target: T,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(arg: Any?) {
        when (kind) {
            0 -> (target as ZaldavanActivity).run {
                val id = arg as Int
                // Gives -1 when no zaldavan has this format id.
                val position = zaldavanAdapter.items.indexOfFirst { (it as ZaldavanViewModel).format.id == id }
                // The scroll is posted to the list's message queue and runs 400 ms later, not
                // inline.
                view.secondList.postDelayed(ScrollToPositionRunnable(this, position), 400)
            }

            else -> (target as MatchesFragment).run {
                val advertisementViewModel = arg as AdvertisementViewModel
                // Nothing to show once the fragment's view is gone.
                binding?.advertisement?.let { advertisementView ->
                    advertisementView.visibility = View.VISIBLE
                    advertisementView.configure(advertisementViewModel)
                    advertisementView.applyBackgroundColor()
                }
            }
        }
    }
}
