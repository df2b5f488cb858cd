/*
 * Reports whether the fragment's arguments ask for a sticky banner, giving false when the
 * arguments or the flag are absent.
 */
package com.dortavik.multicontent.presentation.fragment

internal class MultiContentFragmentStickyBannerEnabled(
    private val fragment: MultiContentFragment
) : Function0<Boolean> {

    override operator fun invoke(): Boolean {
        return fragment.arguments?.getBoolean("EXTRA_STICKY_BANNER") ?: false
    }
}
