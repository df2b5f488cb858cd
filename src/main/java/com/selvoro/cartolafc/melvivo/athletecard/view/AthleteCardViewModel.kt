/*
 * Immutable display data for an athlete card, split into two sealed subclasses that mark a loading
 * or a loaded card and carry identical fields. Equality, hashing and the text form are written by
 * hand in the base class. equals compares the runtime class and then every field, so a loading
 * card and a loaded card with the same data are unequal. hashCode combines the same fields without
 * the class, so those two cards share a hash, which the equals and hashCode contract allows.
 */
package com.selvoro.cartolafc.melvivo.athletecard.view

sealed class AthleteCardViewModel(
    @JvmField val photoUrl: String,
    @JvmField val clubCrestUrl: String,
    @JvmField val status: StatusViewModel?,
    @JvmField val athleteName: String,
    @JvmField val athleteDescription: String,
    @JvmField val price: PriceViewModel?,
    @JvmField val score: ScoreViewModel?,
    @JvmField val lastScore: LastScoreViewModel?,
    val slug: String,
    @JvmField val valuation: ValuationViewModel?,
) {
    /**
     * Both placeholder IDs are the same for every instance, yet they still take part in equals,
     * hashCode and toString.
     */
    @JvmField val photoPlaceholderResId = R.drawable.ic_athlete_photo_placeholder
    @JvmField val clubCrestPlaceholderResId = R.drawable.ic_club_crest_placeholder

    /**
     * Forwards every argument unchanged; only the runtime class differs from
     * LoadedAthleteCardViewModel.
     */
    class LoadingAthleteCardViewModel(
        photoUrl: String,
        clubCrestUrl: String,
        status: StatusViewModel?,
        athleteName: String,
        athleteDescription: String,
        price: PriceViewModel?,
        score: ScoreViewModel?,
        lastScore: LastScoreViewModel?,
        slug: String,
        valuation: ValuationViewModel?,
    ) : AthleteCardViewModel(
        photoUrl = photoUrl,
        clubCrestUrl = clubCrestUrl,
        status = status,
        athleteName = athleteName,
        athleteDescription = athleteDescription,
        price = price,
        score = score,
        lastScore = lastScore,
        slug = slug,
        valuation = valuation
    )

    /**
     * Same fields as the loading variant; equals treats the two classes as distinct.
     */
    class LoadedAthleteCardViewModel(
        photoUrl: String,
        clubCrestUrl: String,
        status: StatusViewModel?,
        athleteName: String,
        athleteDescription: String,
        price: PriceViewModel?,
        score: ScoreViewModel?,
        lastScore: LastScoreViewModel?,
        slug: String,
        valuation: ValuationViewModel?,
    ) : AthleteCardViewModel(
        photoUrl = photoUrl,
        clubCrestUrl = clubCrestUrl,
        status = status,
        athleteName = athleteName,
        athleteDescription = athleteDescription,
        price = price,
        score = score,
        lastScore = lastScore,
        slug = slug,
        valuation = valuation
    )

    /**
     * Both subclasses print the base class name, so this text alone does not tell a loading card
     * from a loaded one.
     */
    override fun toString(): String {
        return "AthleteCardViewModel(photoUrl='$photoUrl', clubCrestUrl='$clubCrestUrl', status=$status, " +
                "athleteName='$athleteName', athleteDescription='$athleteDescription', price=$price, " +
                "score=$score, lastScore=$lastScore, slug='$slug', valuation=$valuation, " +
                "photoPlaceholderResId=$photoPlaceholderResId, clubCrestPlaceholderResId=$clubCrestPlaceholderResId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A null other has a null class, so it returns false here; a different subclass also fails
        // this check.
        if (javaClass != other?.javaClass) {
            return false
        }

        // After the class check, this cast cannot fail.
        other as AthleteCardViewModel

        if (photoUrl != other.photoUrl) {
            return false
        }
        if (clubCrestUrl != other.clubCrestUrl) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (athleteName != other.athleteName) {
            return false
        }
        if (athleteDescription != other.athleteDescription) {
            return false
        }
        if (price != other.price) {
            return false
        }
        if (score != other.score) {
            return false
        }
        if (lastScore != other.lastScore) {
            return false
        }
        if (slug != other.slug) {
            return false
        }
        if (valuation != other.valuation) {
            return false
        }
        if (photoPlaceholderResId != other.photoPlaceholderResId) {
            return false
        }
        return clubCrestPlaceholderResId == other.clubCrestPlaceholderResId
    }

    override fun hashCode(): Int {
        // Builds a base-31 polynomial in field order, where each step is 31 times the previous
        // result plus the next field's hash.
        var result = photoUrl.hashCode()
        result = 31 * result + clubCrestUrl.hashCode()
        // A null nullable field adds 0; for example, a previous result of 10 with a null status
        // gives 310.
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + athleteName.hashCode()
        result = 31 * result + athleteDescription.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (lastScore?.hashCode() ?: 0)
        result = 31 * result + slug.hashCode()
        result = 31 * result + (valuation?.hashCode() ?: 0)
        result = 31 * result + photoPlaceholderResId
        result = 31 * result + clubCrestPlaceholderResId
        return result
    }
}
