/*
 * Translates between the domain Team and the flat API TeamModel in both directions. Going out, the
 * nested crest, the shirt and their patterns are spread into TeamModel's positional constructor.
 * Coming in, each private map helper reads one column and substitutes a default when the model or
 * the value is null, then mapCrest and mapShirt regroup the crest and shirt columns into nested
 * objects.
 */
package com.selvoro.cartolafc.team.team.repository.service.mapper

import com.selvoro.cartolafc.api.auth.team.info.model.TeamModel
import com.selvoro.cartolafc.team.team.Crest
import com.selvoro.cartolafc.team.team.Pattern
import com.selvoro.cartolafc.team.team.Shirt
import com.selvoro.cartolafc.team.team.Team

object TeamMapper {

    /**
     * Arguments are positional, so their order must match TeamModel's constructor exactly. Many
     * neighbours are same-typed strings or ints, so a swap would still compile and silently
     * exchange values such as the crest border and pattern colours.
     */
    fun from(team: Team): TeamModel {
        return TeamModel(
            team.id,
            team.clubId,
            team.schemeId,
            team.obdeRix,
            team.facebookId,
            team.profilePhotoUrl,
            team.name,
            team.playerName,
            team.slug,
            team.crest.formatId,
            team.crest.pattern.id,
            team.crest.backgroundColor,
            team.crest.borderColor,
            team.crest.pattern.primaryColor,
            team.crest.pattern.secondaryColor,
            team.crest.svgUrl,
            team.crest.pngUrl,
            team.crest.adornmentId,
            team.shirt.svgUrl,
            team.shirt.pngUrl,
            team.shirt.formatId,
            team.shirt.pattern.id,
            team.shirt.color,
            team.shirt.pattern.primaryColor,
            team.shirt.pattern.secondaryColor,
            team.lastRoundScaledId,
            team.isPro,
            team.completedRegister,
            team.shirt.sponsorIdChest,
            team.shirt.sponsorIdArm,
            team.firstSeasonYear,
            team.proRaffleToken
        )
    }

    /**
     * A null model is accepted, and every helper then returns its default: a Team with id 0, empty
     * strings, isPro false, completedRegister true, and a null facebookId and pattern colours.
     */
    fun from(teamModel: TeamModel?): Team {
        return Team(
            id = mapId(teamModel),
            clubId = mapClubId(teamModel),
            schemeId = mapSchemeId(teamModel),
            obdeRix = mapObdeRix(teamModel),
            facebookId = mapFacebookId(teamModel),
            profilePhotoUrl = mapProfilePhoto(teamModel),
            name = mapName(teamModel),
            playerName = mapPlayerName(teamModel),
            slug = mapSlug(teamModel),
            lastRoundScaledId = mapLastScaledRoundId(teamModel),
            isPro = mapIsPro(teamModel),
            completedRegister = mapCompletedRegister(teamModel),
            firstSeasonYear = mapFirstSeasonYear(teamModel),
            proRaffleToken = mapProRaffleToken(teamModel),
            crest = mapCrest(teamModel),
            shirt = mapShirt(teamModel)
        )
    }

    /**
     * Numeric ids fall back to 0, so 0 stands for both a missing model and a missing value.
     */
    private fun mapId(team: TeamModel?) = team?.id ?: 0

    private fun mapClubId(team: TeamModel?) = team?.clubId ?: 0

    private fun mapSchemeId(team: TeamModel?) = team?.schemeId ?: 0

    private fun mapObdeRix(team: TeamModel?) = team?.obdeRix ?: ""

    /**
     * Unlike the other fields, facebookId gets no fallback and stays null when missing.
     */
    private fun mapFacebookId(team: TeamModel?) = team?.facebookId

    private fun mapProfilePhoto(team: TeamModel?) = team?.profilePhotoUrl ?: ""

    private fun mapName(team: TeamModel?) = team?.name ?: ""

    private fun mapPlayerName(team: TeamModel?) = team?.playerName ?: ""

    private fun mapSlug(team: TeamModel?) = team?.slug ?: ""

    private fun mapLastScaledRoundId(team: TeamModel?) = team?.lastRoundScaledId ?: 0

    private fun mapIsPro(team: TeamModel?) = team?.isPro ?: false

    /**
     * The default is true, not false, so a missing model or flag counts as a completed
     * registration.
     */
    private fun mapCompletedRegister(team: TeamModel?) = team?.completedRegister ?: true

    private fun mapFirstSeasonYear(team: TeamModel?) = team?.firstSeasonYear ?: 0

    private fun mapProRaffleToken(team: TeamModel?) = team?.proRaffleToken ?: ""

    private fun mapCrest(team: TeamModel?): Crest {
        return Crest(
            formatId = team?.crestFormatId ?: 0,
            backgroundColor = team?.crestBackgroundColor ?: "",
            borderColor = team?.crestBorderColor ?: "",
            pattern = mapCrestPattern(team),
            svgUrl = team?.crestSvgUrl ?: "",
            pngUrl = team?.crestPngUrl ?: "",
            adornmentId = team?.crestAdornmentId ?: 0
        )
    }

    /**
     * Only the pattern id gets a default of 0; the two colours pass through as null when absent.
     */
    private fun mapCrestPattern(team: TeamModel?): Pattern {
        val id = team?.crestPatternId ?: 0
        val primaryColor = team?.crestPatternPrimaryColor
        val secondaryColor = team?.crestPatternSecondaryColor
        return Pattern(id, primaryColor, secondaryColor)
    }

    /**
     * Sponsor ids default to 0 like the format id, while the URLs and the colour default to empty
     * strings.
     */
    private fun mapShirt(team: TeamModel?): Shirt {
        return Shirt(
            svgUrl = team?.shirtSvgUrl ?: "",
            pngUrl = team?.shirtPngUrl ?: "",
            formatId = team?.shirtFormatId ?: 0,
            color = team?.shirtColor ?: "",
            pattern = mapShirtPattern(team),
            sponsorIdChest = team?.sponsorIdChest ?: 0,
            sponsorIdArm = team?.sponsorIdArm ?: 0
        )
    }

    /**
     * Same rule as mapCrestPattern, applied to the shirt pattern columns.
     */
    private fun mapShirtPattern(team: TeamModel?): Pattern {
        val id = team?.shirtPatternId ?: 0
        val primaryColor = team?.shirtPatternPrimaryColor
        val secondaryColor = team?.shirtPatternSecondaryColor
        return Pattern(id, primaryColor, secondaryColor)
    }
}
