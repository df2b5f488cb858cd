/*
 * Describes one team: its id, names, slug and crest image strings, plus nullable patrimony,
 * ranking, score, variation and lineup-ready data.
 */
package league.results

data class Team(
    val id: Int,
    val isPro: Boolean,
    val playerPhoto: String,
    val name: String,
    val playerName: String,
    val slug: String,
    val crestPng: String,
    val crestSvg: String,
    val facebookId: Long?,
    val patrimony: Double?,
    val ranking: Ranking?,
    val score: Score?,
    val variation: Variation?,
    val lastRoundLineupReady: Int?
)
