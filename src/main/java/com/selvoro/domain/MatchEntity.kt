/*
 * Holds one match between a home and a visiting club: per-side result arrays, league positions,
 * venue text, date, optional scores, a validity flag and its transmission details. A data class
 * compares array properties by reference, so equals and hashCode are overridden to compare and
 * hash the two arrays by content. This keeps equal matches hashing alike in sets and maps.
 */
package com.selvoro.domain

data class MatchEntity(
    val homeResults: Array<String>,
    val visitingResults: Array<String>,
    val homeClubId: Int,
    val homeClubPosition: Int,
    val visitingClubId: Int,
    val visitingClubPosition: Int,
    val local: String,
    val date: String,
    val id: Int,
    val homeScore: Int?,
    val visitingScore: Int?,
    val isValid: Boolean,
    val transmissionEntity: TransmissionEntity
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of another class is never equal.
        if (javaClass != other?.javaClass) return false

        other as MatchEntity

        // Arrays holding the same strings in the same order count as equal, even when they are
        // separate array objects.
        if (!homeResults.contentEquals(other.homeResults)) return false
        if (!visitingResults.contentEquals(other.visitingResults)) return false
        if (homeClubId != other.homeClubId) return false
        if (homeClubPosition != other.homeClubPosition) return false
        if (visitingClubId != other.visitingClubId) return false
        if (visitingClubPosition != other.visitingClubPosition) return false
        if (local != other.local) return false
        if (date != other.date) return false
        if (id != other.id) return false
        // Scores are nullable, so two matches with no home score are equal here.
        if (homeScore != other.homeScore) return false
        if (visitingScore != other.visitingScore) return false
        if (isValid != other.isValid) return false
        if (transmissionEntity != other.transmissionEntity) return false

        return true
    }

    override fun hashCode(): Int {
        // Content hashing pairs with contentEquals above, so equal matches always get equal
        // hashes.
        var result = homeResults.contentHashCode()
        result = 31 * result + visitingResults.contentHashCode()
        result = 31 * result + homeClubId
        result = 31 * result + homeClubPosition
        result = 31 * result + visitingClubId
        result = 31 * result + visitingClubPosition
        result = 31 * result + local.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + id
        // A null score hashes like 0: a null and a 0 score collide in hashing, but equals still
        // tells them apart.
        result = 31 * result + (homeScore ?: 0)
        result = 31 * result + (visitingScore ?: 0)
        result = 31 * result + isValid.hashCode()
        result = 31 * result + transmissionEntity.hashCode()
        return result
    }
}
