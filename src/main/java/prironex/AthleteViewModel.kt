/*
 * Display data for one athlete: photo, crest, names, position, scores and captain markers, with
 * resource ids for colors, images and placeholders.
 */
package prironex

/**
 * Only score and captainBonusDrawableResId may be null. The zero-score color and both placeholder
 * drawables apply unless the caller overrides them.
 */
data class AthleteViewModel(
    val photoUrl: String,
    val isBlackAndWhite: Boolean,
    val photoAlpha: Int,
    val switchedImageResId: Int,
    val switchedImageContentDescription: String,
    val showCaptainFlag: Boolean,
    val clubCrestUrl: String,
    val nickName: String,
    val positionAbbreviation: String,
    val clubName: String,
    val score: String?,
    val captainScore: String,
    val captainBonusDrawableResId: Int?,
    val captainScoreColorResId: Int,
    val scoreColorResId: Int = R.color.scored_athlete_zero_score,
    val photoPlaceholderResId: Int = R.drawable.ic_photo_silhouette,
    val crestPlaceholderResId: Int = R.drawable.ic_shield_avatar
)
