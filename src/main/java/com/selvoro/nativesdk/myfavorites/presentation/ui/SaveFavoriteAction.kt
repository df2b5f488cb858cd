/*
 * When invoked, saves removedUrl as a favorite of the given type through the fragment's view
 * model, passing a provider that yields null.
 */
package com.selvoro.nativesdk.myfavorites.presentation.ui

import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType

internal class SaveFavoriteAction(
    private val fragment: MyFavoritesFragment,
    private val removedUrl: String,
    private val type: FavoritesType
) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) {
            onSaveFavorite({ null }, removedUrl, type)
        }
    }
}
