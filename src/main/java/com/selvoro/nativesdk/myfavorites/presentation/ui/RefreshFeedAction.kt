/*
 * Function object that reruns the fragment's feed refresh when invoked.
 */
package com.selvoro.nativesdk.myfavorites.presentation.ui

internal class RefreshFeedAction(
    private val fragment: MyFavoritesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.refreshFeed()
    }
}
