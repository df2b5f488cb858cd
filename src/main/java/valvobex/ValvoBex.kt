/*
 * Holds an athlete's ID, nickname, short position, club name and image URLs, all nullable.
 */
package valvobex

data class ValvoBex(
    val athleteId: Int?,
    val clubName: String?,
    val nickname: String?,
    val shortPosition: String?,
    val clubImageUrl: String?,
    val athleteImageUrl: String?
)
