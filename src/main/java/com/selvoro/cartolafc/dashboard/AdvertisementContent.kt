/*
 * Renders the advertisement dashboard item by passing its held view model straight to
 * AdvertisementLayout.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

// Dashboard list item showing an advertisement.
internal class AdvertisementContent(
    private val viewModel: AdvertisementViewModel,
) {
    /**
     * Declared as an operator invoke rather than by implementing the composable function type, so
     * callers invoke an instance directly with an item scope.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        AdvertisementLayout(adViewModel = viewModel)
    }
}
