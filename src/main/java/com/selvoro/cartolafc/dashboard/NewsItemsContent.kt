/*
 * Renders the news block for one dashboard slot through DashboardNewsLayout, wiring the share,
 * item click and see-more actions to the optional NewsView listener through small adapter classes.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.news.view.DashboardNewsLayout
import com.selvoro.cartolafc.dashboard.news.view.DashboardNewsViewModel
import com.selvoro.cartolafc.dashboard.news.view.NewsView

// Dashboard list item showing the news block.
internal class NewsItemsContent(
    private val viewModel: DashboardNewsViewModel,
    private val newsClickListener: NewsView?,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
    ) {
        // These adapters are created on every run of this composable, not remembered; each checks
        // the listener for null itself, so a missing listener turns all three actions into no-ops.
        DashboardNewsLayout(
            model = viewModel,
            onClickShare = NewsItemShare(newsClickListener),
            onClickItem = NewsItemClick(newsClickListener),
            onClickSeeMoreNews = NewsShowEmpty(newsClickListener),
        )
    }
}
