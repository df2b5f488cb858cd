/*
 * Data holder for one club's id, names, table position and shield.
 */
package dto

data class ClubDTO(
    val id: Int,
    val name: String?,
    val abreviation: String?,
    val position: Int,
    val shield: String?
)
