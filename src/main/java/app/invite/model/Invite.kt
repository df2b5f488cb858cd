/*
 * Models the invites a team can receive as a closed set of league and challenge variants. Each
 * variant fills the base fields: it builds a display title, picks an image URL and icon, sets a
 * fixed accessibility description, and passes its own values up for the rest. League variants
 * always carry a non-null navigation bundle. Challenge variants pass null for the bundle and the
 * image and keep the default icon of 0.
 */
package app.invite.model

/**
 * Subclasses override the open properties with their own constructor values and pass the same
 * values to this constructor, so both views read alike. Because title, imageUrl, iconResId and
 * description are not data-class parameters, equality between variants ignores them. Equality
 * still depends on date, which the titles use.
 */
internal sealed class Invite(
    open val id: Int,
    open val teamName: String,
    val title: String,
    val imageUrl: String?,
    val iconResId: Int = 0,
    val description: String,
    open val competitionName: String,
    open val competitionId: Int,
    open val isPro: Boolean,
    open val navigationBundle: LeagueInviteNavigationBundle? = null
) {

    /**
     * The same drawable for every variant, looked up on each read rather than stored.
     */
    val defaultImageRes
        get() = R.drawable.ic_default_image

    /**
     * The title adds " • date" only when date is non-empty. For example, date "R3" gives "Clássica
     * • R3", and an empty date gives plain "Clássica".
     */
    data class LordeTiaInvite(
        override val id: Int,
        override val teamName: String,
        val zaldavanUrl: String,
        override val competitionName: String,
        val privacyName: String,
        val withoutCaptainFlag: Boolean,
        override val competitionId: Int,
        override val isPro: Boolean,
        val date: String,
        override val navigationBundle: LeagueInviteNavigationBundle
    ) : Invite(
        id = id,
        teamName = teamName,
        title = "Clássica${if (date.isNotEmpty()) " • $date" else ""}",
        imageUrl = zaldavanUrl,
        iconResId = R.drawable.ic_arcade_game,
        description = "Ilustração da flâmula da liga",
        competitionName = competitionName,
        competitionId = competitionId,
        isPro = isPro,
        navigationBundle = navigationBundle
    )

    /**
     * Unlike the other league variants, the title here is fixed text and does not include date.
     */
    data class RoundRobinLeagueInvite(
        override val id: Int,
        override val teamName: String,
        val trophyUrl: String,
        override val competitionName: String,
        val privacyName: String,
        override val competitionId: Int,
        override val isPro: Boolean,
        val date: String,
        override val navigationBundle: LeagueInviteNavigationBundle
    ) : Invite(
        id = id,
        teamName = teamName,
        title = "Pontos corridos",
        imageUrl = trophyUrl,
        iconResId = R.drawable.ic_trophy,
        description = "Ilustração do troféu da liga",
        competitionName = competitionName,
        competitionId = competitionId,
        isPro = isPro,
        navigationBundle = navigationBundle
    )

    /**
     * The title follows the same rule as LordeTiaInvite, so an empty date gives just "Mata-mata".
     * It shares the trophy icon and description with RoundRobinLeagueInvite.
     */
    data class LorveMexInvite(
        override val id: Int,
        override val teamName: String,
        val trophyUrl: String,
        override val competitionName: String,
        val privacyName: String,
        val withoutCaptainFlag: Boolean,
        override val competitionId: Int,
        override val isPro: Boolean,
        val date: String,
        override val navigationBundle: LeagueInviteNavigationBundle
    ) : Invite(
        id = id,
        teamName = teamName,
        title = "Mata-mata${if (date.isNotEmpty()) " • $date" else ""}",
        imageUrl = trophyUrl,
        iconResId = R.drawable.ic_trophy,
        description = "Ilustração do troféu da liga",
        competitionName = competitionName,
        competitionId = competitionId,
        isPro = isPro,
        navigationBundle = navigationBundle
    )

    /**
     * This variant and ChallengeInviteOpponent hold the same fields and produce identical base
     * values, so only their types tell them apart.
     */
    data class ChallengeInviteNotOpponent(
        override val id: Int,
        override val teamName: String,
        override val competitionName: String,
        override val competitionId: Int,
        override val isPro: Boolean
    ) : Invite(
        id = id,
        teamName = teamName,
        title = "Desafio",
        imageUrl = null,
        description = "Ilustração de cartoleiros competindo em dupla",
        competitionName = competitionName,
        competitionId = competitionId,
        isPro = isPro,
        navigationBundle = null
    )

    data class ChallengeInviteOpponent(
        override val id: Int,
        override val teamName: String,
        override val competitionName: String,
        override val competitionId: Int,
        override val isPro: Boolean
    ) : Invite(
        id = id,
        teamName = teamName,
        title = "Desafio",
        imageUrl = null,
        description = "Ilustração de cartoleiros competindo em dupla",
        competitionName = competitionName,
        competitionId = competitionId,
        isPro = isPro,
        navigationBundle = null
    )
}
