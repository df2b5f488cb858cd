/*
 * A feed item holding challenge results, whose Builder fields default to id 0 and an empty list.
 */
package app.challenges

import app.home.feed.FeedItem
import results.ResultItem

data class ChallengesViewModel(
    override val id: Int,
    val challenges: List<ResultItem>
) : FeedItem {
    class Builder {
        var id: Int = 0
        var challenges = emptyList<ResultItem>()
    }
}
