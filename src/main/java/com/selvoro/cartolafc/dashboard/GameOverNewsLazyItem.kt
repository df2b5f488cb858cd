/*
 * Draws the game-over news list as a lazy item, passing the news view models to
 * GameOverNewsLayout. The optional listener is wrapped in two adapters: item taps go to
 * onLinkClick and the see-more tap goes to onDismiss.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.gameover.news.GameOverNewsLayout
import com.selvoro.cartolafc.dashboard.gameover.news.GameOverNewsView
import com.selvoro.cartolafc.dashboard.gameover.news.ItemNewsGameOverViewModel

internal class GameOverNewsLazyItem(
    private val newsList: List<ItemNewsGameOverViewModel>,
    private val listener: GameOverNewsView?,
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        GameOverNewsLayout(
            viewModels = newsList,
            onClickItem = GameOverNewsLinkClick(listener),
            onClickSeeMoreNews = GameOverNewsDismissClick(listener),
        )
    }
}
