/*
 * Holds the display values of one league as a feed item with an id, such as the trophy URL, the
 * name and member count as text, and flags. The classification text may be null, and the trophy
 * placeholder defaults to a fixed drawable.
 */
package lorvemex

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.diff.Identifiable
import app.home.feed.FeedItem

data class LorveMexViewModel(
    override val id: Int,
    val trophyUrl: String,
    val name: String,
    val slug: String,
    val membersCount: String,
    val showWithoutCaptainFlag: Boolean,
    val showPresidentFlag: Boolean,
    @StringRes val phaseResId: Int,
    @StringRes val classificationResId: Int?,
    @DrawableRes val trophyPlaceholderResId: Int = R.drawable.ic_league_trophy_placeholder
) : Identifiable, FeedItem
