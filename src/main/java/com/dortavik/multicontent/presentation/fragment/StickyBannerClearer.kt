/*
 * Empties the sticky banner container; does nothing if the binding or container is null.
 */
package com.dortavik.multicontent.presentation.fragment

internal class StickyBannerClearer(
    private val fragment: MultiContentFragment
) : () -> Unit {

    override fun invoke() {
        fragment.binding?.stickyBannerContainer?.run {
            removeAllViews()
        }
    }
}
