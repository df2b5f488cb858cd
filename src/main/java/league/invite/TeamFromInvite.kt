/*
 * Describes the team attached to an invite: id, names, slug, optional Facebook id, and crest and
 * profile image URLs.
 */
package league.invite

data class TeamFromInvite(
    val id: Int,
    val name: String,
    val playerName: String,
    val slug: String,
    val facebookId: Long?,
    val crestPngUrl: String,
    val crestSvgUrl: String,
    val profilePhotoUrl: String
)
