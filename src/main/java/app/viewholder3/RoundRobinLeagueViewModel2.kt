/*
 * Feed item carrying a league's display data, using a gray trophy drawable as the default
 * placeholder.
 */
package app.viewholder3

import app.home.feed.FeedItem

data class RoundRobinLeagueViewModel2(
    override val id: Int,
    val trophyUrl: String,
    val name: String,
    val slug: String,
    val membersCount: String,
    val showPresidentFlag: Boolean,
    val trophyPlaceholderResId: Int = R.drawable.trophy_gray
): FeedItem {
    /**
     * The hand-written text prints RoundRobinLeagueViewModel, not the class name the data class
     * default would print.
     */
    override fun toString(): String =
        "RoundRobinLeagueViewModel(id=$id, trophyUrl=$trophyUrl, name=$name, slug=$slug, " +
            "membersCount=$membersCount, showPresidentFlag=$showPresidentFlag, " +
            "trophyPlaceholderResId=$trophyPlaceholderResId)"
}
