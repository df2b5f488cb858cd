/*
 * Renders the additional-content block inside a lazy list. The item holds the content list and the
 * click callback, and invoking it passes both unchanged to AdditionalContentLayout.
 */
package com.selvoro.cartolafc.dashboard

import additionalcontent.AdditionalContentViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.gameover.additionalcontent.view.AdditionalContentLayout

internal class AdditionalContentLazyItem(
    private val items: List<AdditionalContentViewModel>,
    private val onClickAdditionalContent: (AdditionalContentViewModel) -> Unit,
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        AdditionalContentLayout(items = items, onClickAdditionalItem = onClickAdditionalContent)
    }
}
