/*
 * Wraps a club news click callback in a function-typed class, passing the clicked item and its
 * position unchanged to the wrapped lambda.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.clubnews.view.ItemClubNewsViewModel

internal class ClubNewsClickAdapter(
    private val onClickClubNews: (ItemClubNewsViewModel, Int) -> Unit,
) : (ItemClubNewsViewModel, Int) -> Unit {
    override fun invoke(
        item: ItemClubNewsViewModel,
        position: Int,
    ) {
        onClickClubNews.invoke(item, position)
    }
}
