package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

// Dashboard list item showing an advertisement.
internal class AdvertisementContent(
    private val viewModel: AdvertisementViewModel,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
    ) {
        // The item scope is unused; all content comes from the supplied advertisement view model.
        AdvertisementLayout(viewModel = viewModel)
    }
}
