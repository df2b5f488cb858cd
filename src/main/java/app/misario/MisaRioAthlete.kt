/*
 * Holds one athlete's identity, club, crest, position and pick count as an immutable value.
 */
package app.misario

data class MisaRioAthlete(
    val athleteId: Int,
    val nickName: String,
    val name: String,
    val photoUrl: String,
    val clubId: Int,
    val picksCount: Int,
    val clubCrestUrl: String,
    val positionName: String,
    val positionAbbreviation: String
)
