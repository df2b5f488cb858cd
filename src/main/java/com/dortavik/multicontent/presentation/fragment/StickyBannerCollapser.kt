/*
 * Calls toggleStickyBanner with false for the scroll view; skipped when the binding or scroll view
 * is null.
 */
package com.dortavik.multicontent.presentation.fragment

internal class StickyBannerCollapser(
    private val fragment: MultiContentFragment
) : () -> Unit {

    override fun invoke() {
        fragment.binding?.scrollView?.let { fragment.toggleStickyBanner(it, false) }
    }
}
