/*
 * Holds the display data for one podium team, with drawable defaults used as crest and photo
 * placeholders.
 */
package roundrobin.podium

data class RoundRobinLeaguePodiumPlaceViewModel(
    val teamId: Int,
    val teamName: String,
    val playerName: String,
    val isPro: Boolean,
    val crestUrl: String,
    val photoUrl: String,
    val crestPlaceholderResId: Int = R.drawable.logo_slo,
    val photoPlaceholderResId: Int = R.drawable.player_photo_placeholder
)
