package com.dortavik.multicontent.presentation.decorations

// No-op action used when setting the sticky banner's top spacing.
internal object StickyBannerTopSpacingAction : () -> Unit {
    /**
     * Empty body, so calling it any number of times changes nothing.
     */
    override fun invoke() {
    }
}
