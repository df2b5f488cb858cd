/*
 * Gathers everything the header shows: image URLs, team and user names, and nested ranking,
 * progress, summary and touch point models, of which only ranking and touch point may be null. The
 * placeholder drawables are fixed in the body rather than passed in.
 */
package minelia

data class MineLiaHeaderViewModel(
    val sponsorsBackgroundUrl: String,
    val crestUrl: String,
    val playerPhotoUrl: String,
    val teamName: String,
    val userName: String,
    val ranking: MineLiaRankingViewModel?,
    val headerProgress: MineLiaProgressViewModel,
    val headerSummary: MineLiaHeaderSummaryViewModel,
    val headerTouchPoint: MineLiaHeaderTouchPointViewModel?
) {
    // Drawable resource ids of the placeholders
    val crestPlaceholderResId: Int = R.drawable.crest_default
    /**
     * These ids sit outside the constructor, so the generated equals and copy ignore them; they
     * are the same in every instance.
     */
    val playerPhotoPlaceholderResId: Int = R.drawable.ic_avatar_placeholder

    // The placeholder ids take part in hashCode and toString as well
    override fun hashCode(): Int {
        var result = sponsorsBackgroundUrl.hashCode()
        result = 31 * result + crestUrl.hashCode()
        result = 31 * result + playerPhotoUrl.hashCode()
        result = 31 * result + teamName.hashCode()
        result = 31 * result + userName.hashCode()
        // A null ranking, like a null touch point, adds 0 to the hash.
        result = 31 * result + (ranking?.hashCode() ?: 0)
        result = 31 * result + headerProgress.hashCode()
        result = 31 * result + headerSummary.hashCode()
        result = 31 * result + (headerTouchPoint?.hashCode() ?: 0)
        // These ids are equal in every instance, so adding them keeps the hash consistent with an
        // equals that compares constructor values only.
        result = 31 * result + crestPlaceholderResId
        result = 31 * result + playerPhotoPlaceholderResId
        return result
    }

    override fun toString(): String {
        return "MineLiaHeaderViewModel(sponsorsBackgroundUrl=$sponsorsBackgroundUrl, " +
                "crestUrl=$crestUrl, " +
                "playerPhotoUrl=$playerPhotoUrl, " +
                "teamName=$teamName, " +
                "userName=$userName, " +
                "ranking=$ranking, " +
                "headerProgress=$headerProgress, " +
                "headerSummary=$headerSummary, " +
                "headerTouchPoint=$headerTouchPoint, " +
                "crestPlaceholderResId=$crestPlaceholderResId, " +
                "playerPhotoPlaceholderResId=$playerPhotoPlaceholderResId)"
    }
}
