/*
 * Renders the club news track for one dashboard list slot, giving the club list to
 * ClubsNewsTrackLayout with a click adapter around the supplied callback.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selvoro.cartolafc.dashboard.clubnews.view.ClubsNewsTrackLayout
import com.selvoro.cartolafc.dashboard.clubnews.view.ItemClubNewsViewModel

// Dashboard list item showing the track of club news.
internal class ClubNewsTrackContent(
        private val clubs: List<ItemClubNewsViewModel>,
        private val onClickClubNews: (ItemClubNewsViewModel, Int) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
            itemScope: LazyItemScope,
    ) {
        // The adapter is remembered with the callback as key, so recomposition keeps the same
        // adapter instance until a different callback is passed in.
        ClubsNewsTrackLayout(
                items = clubs,
                onClick = remember(onClickClubNews) { ClubNewsClickAdapter(onClickClubNews) },
        )
    }
}
