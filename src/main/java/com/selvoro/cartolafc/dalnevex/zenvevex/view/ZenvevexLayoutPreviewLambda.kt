package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * Renders ZenveVexLayout for a pro user with previewCards; every callback is a no-op, so taps do
 * nothing.
 */
internal class ZenvevexLayoutPreviewLambda {
    @Composable
    operator fun invoke() {
        ElravexTheme {
            ZenveVexLayout(
                cards = previewCards,
                isPro = true,
                onClickSendNameAnalytics = { _, _ -> },
                onClickSendRotateAnalytics = { _, _ -> },
                onClickShare = { _, _, _, _ -> },
                onClickProUser = {}
            )
        }
    }
}
