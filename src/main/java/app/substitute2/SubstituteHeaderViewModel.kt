/*
 * Display data for a substitute header; both placeholder images default to fixed drawable
 * resources.
 */
package app.substitute2

data class SubstituteHeaderViewModel(
    val athletePhoto: String,
    val athleteClubCrest: String,
    val athleteNickName: String,
    val targetPrice: String,
    val athletePhotoPlaceholderResId: Int = R.drawable.subtitutes_bg_photo,
    val athleteClubCrestPlaceholderResId: Int = R.drawable.subtitutes_shield
)
