/*
 * Holds one composable lambda that renders HighlightsLayout with a fixed list of two items, one
 * Editorial and one Default highlight. Every image and link URL in that list is an empty string.
 */
package com.selvoro.cartolafc.league.detail.classic.view.highlights

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    @JvmField
    val highlightsLayout: @Composable () -> Unit = {
        HighlightsLayout(
            listOf(
                HighlightItem.Editorial(
                    imageUrl = "",
                    title = "Liga Premiada Parceira",
                    description = "Escale e ganhe R$0,50 de cashback, por escalação. É gratuito. Entre agora mesmo!",
                    url = ""
                ),
                HighlightItem.Default(
                    crestUrl = "",
                    title = "O Lanterninha da rodada 2",
                    description = "Beibe Beibe do biruleibe leibe é o último colocado do ranking 2",
                    userImageUrl = "",
                    teamId = 5946
                )
            )
        )
    }
}
