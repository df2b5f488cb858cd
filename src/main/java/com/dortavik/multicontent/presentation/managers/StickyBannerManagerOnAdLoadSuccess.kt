/*
 * Handles a loaded banner ad: it stores the view on the manager, attaches a layout listener, then
 * reports the load and signals a change.
 */
package com.dortavik.multicontent.presentation.managers

import android.view.View

internal class StickyBannerManagerOnAdLoadSuccess(
    private val manager: StickyBannerManager
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        manager.bannerView = view
        manager.bannerView?.addOnLayoutChangeListener(StickyBannerLayoutListener(manager))
        manager.bannerView?.let {
            manager.onBannerLoaded(it)
            manager.notifyBannerChanged()
        }
    }
}
