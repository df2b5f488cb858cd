/*
 * Carries crest, photo and round strings plus a pro flag, together with two drawable ids, and
 * compares, hashes and prints by all six values.
 */
package app.share

class ShareElements(
    val crest: String,
    val photo: String,
    val round: String,
    val proFlag: Boolean,
) {
    // Drawable resource ids used as placeholders.
    val crestPlaceholderResId = R.drawable.crest_default
    /**
     * Both placeholder ids are fixed constants, the same in every instance.
     */
    val photoPlaceholderResId = R.drawable.default_avatar_150

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareElements) return false

        if (crest != other.crest) return false
        if (photo != other.photo) return false
        if (proFlag != other.proFlag) return false
        if (round != other.round) return false
        // The placeholder ids never differ between instances, so these two checks never change the
        // result; only the four constructor values decide equality.
        if (crestPlaceholderResId != other.crestPlaceholderResId) return false
        if (photoPlaceholderResId != other.photoPlaceholderResId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = crest.hashCode()
        result = 31 * result + photo.hashCode()
        result = 31 * result + proFlag.hashCode()
        result = 31 * result + round.hashCode()
        // Resource ids are already Ints, so they are mixed in directly without calling hashCode().
        result = 31 * result + crestPlaceholderResId
        result = 31 * result + photoPlaceholderResId
        return result
    }

    override fun toString(): String {
        return "ShareElements(crest=$crest, photo=$photo, proFlag=$proFlag, round=$round, crestPlaceholderResId=$crestPlaceholderResId, photoPlaceholderResId=$photoPlaceholderResId)"
    }
}
