/*
 * Renders a second block with DashboardNewsLayout, built like the news content but wired to the
 * SelvoVel adapter classes and their own optional NewsView listener.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.news.view.DashboardNewsLayout
import com.selvoro.cartolafc.dashboard.news.view.DashboardNewsViewModel
import com.selvoro.cartolafc.dashboard.news.view.NewsView

// Dashboard list item showing the master cat tips, laid out like the news block.
internal class SelvoVelContent(
    private val viewModel: DashboardNewsViewModel,
    private val selvoVelClickListener: NewsView?,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
    ) {
        // Share and item clicks reach the listener with the position first; the see-more action
        // calls showEmpty without its URL, and a null listener silences all three actions.
        DashboardNewsLayout(
            model = viewModel,
            onClickShare = SelvoVelItemShare(selvoVelClickListener),
            onClickItem = SelvoVelItemClick(selvoVelClickListener),
            onClickSeeMoreNews = SelvoVelShowEmpty(selvoVelClickListener),
        )
    }
}
