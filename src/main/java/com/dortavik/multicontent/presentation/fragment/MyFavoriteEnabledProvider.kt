/*
 * Reads the my-favorites flag from the fragment arguments; missing arguments or a missing key give
 * false.
 */
package com.dortavik.multicontent.presentation.fragment

internal class MyFavoriteEnabledProvider(
    private val fragment: MultiContentFragment
) : () -> Boolean {
    override fun invoke(): Boolean = fragment.arguments?.getBoolean("EXTRA_MY_FAVORITES") ?: false
}
