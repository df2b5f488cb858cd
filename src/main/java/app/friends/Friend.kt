/*
 * Describes a friend's team and player as a data class that overrides hashCode and toString, while
 * equals stays the generated one over all nine properties.
 */
package app.friends

data class Friend(
    val teamId: Int,
    val isPro: Boolean,
    val photo: String,
    val teamName: String,
    val playerName: String,
    val teamSlug: String,
    val facebookId: Long?,
    val crestPngUrl: String,
    val crestSvgUrl: String
) {
    /**
     * Starts from isPro, then folds teamId in as its raw Int and each string in turn, with a null
     * facebookId adding 0. Every property is included, so friends that are equal under the
     * generated equals always hash alike even though the order differs from the constructor.
     */
    override fun hashCode(): Int {
        var result = isPro.hashCode()
        result = 31 * result + teamId
        result = 31 * result + photo.hashCode()
        result = 31 * result + teamName.hashCode()
        result = 31 * result + playerName.hashCode()
        result = 31 * result + teamSlug.hashCode()
        result = 31 * result + crestPngUrl.hashCode()
        result = 31 * result + crestSvgUrl.hashCode()
        result = 31 * result + (facebookId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Friend(isPro=$isPro, teamId=$teamId, photo=$photo, teamName=$teamName, " +
                "playerName=$playerName, teamSlug=$teamSlug, crestPngUrl=$crestPngUrl, " +
                "crestSvgUrl=$crestSvgUrl, facebookId=$facebookId)"
    }
}
