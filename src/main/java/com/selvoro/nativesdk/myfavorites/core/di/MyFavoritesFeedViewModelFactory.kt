/*
 * Supplies MyFavoritesFeedViewModel to ViewModelProvider by resolving it from the favorites
 * feature's own Koin container rather than the global one.
 */
package com.selvoro.nativesdk.myfavorites.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selvoro.nativesdk.myfavorites.presentation.ui.MyFavoritesFeedViewModel

import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.inject

class MyFavoritesFeedViewModelFactory : ViewModelProvider.Factory, KoinComponent {

    /**
     * Points every inject call in this class at DependencyContainer.myFavoritesKoin instead of the
     * default Koin instance.
     */
    override fun getKoin(): Koin = DependencyContainer.myFavoritesKoin.koin

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom also matches supertypes such as ViewModel itself. The Lazy is read at
        // once, so resolution happens here.
        modelClass.isAssignableFrom(MyFavoritesFeedViewModel::class.java) -> inject<MyFavoritesFeedViewModel>().value as T
        else -> throw IllegalArgumentException("unknown viewModel class")
    }
}
