/*
 * Ignores both the club-news item and its Int argument; calling it has no effect.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.clubnews.view.ItemClubNewsViewModel

internal object NoOpClubNewsClick : (ItemClubNewsViewModel, Int) -> Unit {
    override operator fun invoke(p1: ItemClubNewsViewModel, p2: Int) {
        // no op
    }
}
