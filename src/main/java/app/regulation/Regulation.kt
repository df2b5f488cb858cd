/*
 * Describes one regulation with its version, content and nullable accept and reject dates.
 */
package app.regulation

data class Regulation(
    val id: Int,
    val serviceId: Int,
    val version: Int,
    val acceptedDate: String?,
    val rejectedDate: String?,
    val previouslyAnswered: Boolean,
    val name: String,
    val inscriptionIdentifier: String,
    val content: String
)
