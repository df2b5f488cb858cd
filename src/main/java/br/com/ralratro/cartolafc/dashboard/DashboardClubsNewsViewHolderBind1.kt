/*
 * A click callback that passes a club news item, with its index in the bound item's clubNews list,
 * to the holder's clubNewsView; indexOf gives -1 when the item is absent.
 */
package br.com.ralratro.cartolafc.dashboard

import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import com.selvoro.cartolafc.dashboard.clubnews.view.ClubNewsItem

internal class DashboardClubsNewsViewHolderBind1(private val holder: DashboardClubsNewsViewHolder, private val dashboardItem: DashboardItemVO) : (ClubNewsItem) -> Unit {
    override fun invoke(clubNewsItem: ClubNewsItem) {
        holder.clubNewsView?.onItemClick(clubNewsItem, (this.dashboardItem.clubNews.indexOf(clubNewsItem)))
    }
}
