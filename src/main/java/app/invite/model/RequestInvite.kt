/*
 * Models join requests for league variants. It mirrors the matching invite variants in title,
 * image, icon and description. The base class has no competitionId, so each variant keeps that
 * value only as its own field. The base navigationBundle has no default, and both variants pass a
 * non-null one.
 */
package app.invite.model

internal sealed class RequestInvite(
    open val id: Int,
    open val teamName: String,
    val title: String,
    val imageUrl: String?,
    val iconResId: Int = 0,
    val description: String,
    open val competitionName: String,
    open val isPro: Boolean,
    open val navigationBundle: LeagueInviteNavigationBundle?
) {

    /**
     * The same drawable for every variant, read through a getter.
     */
    val defaultImageRes
        get() = R.drawable.ic_default_image

    /**
     * competitionId is not passed to the base and is reachable only on this type. The title gets "
     * • date" only when date is non-empty.
     */
    data class LordeTiaRequestInvite(
        override val id: Int,
        override val teamName: String,
        val zaldavanUrl: String,
        override val competitionName: String,
        val privacyName: String,
        val withoutCaptainFlag: Boolean,
        val competitionId: Int,
        override val isPro: Boolean,
        val date: String,
        override val navigationBundle: LeagueInviteNavigationBundle
    ) : RequestInvite(
        id = id,
        teamName = teamName,
        title = "Clássica${if (date.isNotEmpty()) " • $date" else ""}",
        imageUrl = zaldavanUrl,
        iconResId = R.drawable.ic_arcade_game,
        description = "Ilustração da flâmula da liga",
        competitionName = competitionName,
        isPro = isPro,
        navigationBundle = navigationBundle
    )

    /**
     * The title follows the same rule as LordeTiaRequestInvite, with the trophy icon and
     * description.
     */
    data class LorveMexRequestInvite(
        override val id: Int,
        override val teamName: String,
        val trophyUrl: String,
        override val competitionName: String,
        val privacyName: String,
        val withoutCaptainFlag: Boolean,
        val competitionId: Int,
        override val isPro: Boolean,
        val date: String,
        override val navigationBundle: LeagueInviteNavigationBundle
    ) : RequestInvite(
        id = id,
        teamName = teamName,
        title = "Mata-mata${if (date.isNotEmpty()) " • $date" else ""}",
        imageUrl = trophyUrl,
        iconResId = R.drawable.ic_trophy,
        description = "Ilustração do troféu da liga",
        competitionName = competitionName,
        isPro = isPro,
        navigationBundle = navigationBundle
    )
}
