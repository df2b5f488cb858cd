/*
 * A progress record for one challenge within a mission, with a nullable last update date string
 * and a completion flag.
 */
package app.progress

data class Progress(
    val challengeId: Int,
    val progress: Int,
    val missionId: Int,
    val lastUpdateDate: String?,
    val completed: Boolean
)
