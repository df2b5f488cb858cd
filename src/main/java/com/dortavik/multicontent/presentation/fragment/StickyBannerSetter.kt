/*
 * Replaces the sticky banner container's contents with the given view, leaving it as the only
 * child; skipped without a binding.
 */
package com.dortavik.multicontent.presentation.fragment

import android.view.View

internal class StickyBannerSetter(
    private val fragment: MultiContentFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.binding?.stickyBannerContainer?.run {
            removeAllViews()
            addView(view)
        }
    }
}
