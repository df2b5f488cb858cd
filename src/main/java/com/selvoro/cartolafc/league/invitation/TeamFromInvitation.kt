package com.selvoro.cartolafc.league.invitation

/**
 * It means the team responsible for an invitation.
 *
 * @property id The ID of the team.
 * @property name The name of the team.
 * @property playerName The name of the player of this team.
 * @property slug The alias of the team.
 * @property facebookId The ID of the Facebook account of this team.
 * @property crestPngUrl The URL of the PNG image for the crest.
 * @property crestSvgUrl The URL of the SVG image for the crest.
 * @property profilePhotoUrl The URL of the profile picture.
 * @constructor Creates an instance of [TeamFromInvitation].
 */
data class TeamFromInvitation(
    val id: Int,
    val name: String,
    val playerName: String,
    val slug: String,
    val facebookId: Long?,
    val crestPngUrl: String,
    val crestSvgUrl: String,
    val profilePhotoUrl: String
)
