/*
 * Immutable value holding one friend's team, player, crest and ranking details, compared field by
 * field.
 */
package app.league4

data class Friend(
    val id: Int,
    val teamName: String,
    val teamSlug: String,
    val playerName: String,
    val playerPhotoUrl: String,
    val crestUrl: String,
    val facebookId: Long,
    val rankingId: Int,
    val isPro: Boolean
)
