/*
 * Converts between the League domain type and LeagueModel in both directions. Fields are renamed
 * along the way, and the nested trophy, zaldavan and pattern values are flattened into model
 * fields or rebuilt from them. from(LeagueModel?) tolerates a null model by filling defaults and
 * hands the nested parts to private helpers, while from(League) copies values straight across.
 * Winners pass through TeamMapper in both directions, and the two mapPrivacy overloads convert
 * between single-letter codes and the Privacy enum.
 */
package com.selvoro.cartolafc.league.mapper

import com.selvoro.cartolafc.api.auth.league.model.LeagueModel
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.Pattern
import com.selvoro.cartolafc.league.Zaldavan
import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.Trophy
import com.selvoro.cartolafc.team.team.repository.service.mapper.TeamMapper

object LeagueMapper {
    /**
     * Flattens zaldavan and trophy into separate model fields and always writes both SVG URLs as
     * null, so only PNG URLs survive this direction. Counts and rankings are renamed: totalMembers
     * becomes currentMemberCount, totalTeams becomes knockoutMaxMemberCount, and position becomes
     * monthRanking. Privacy becomes its letter code, e.g. MODERATED becomes "M".
     */
    fun from(league: League): LeagueModel {
        return LeagueModel(
            id = league.id,
            slug = league.slug,
            zaldavanBorderColor = league.zaldavan.borderColor,
            zaldavanBackgroundColor = league.zaldavan.backgroundColor,
            zaldavanPatternType = league.zaldavan.pattern.id,
            zaldavanPatternPrimaryColor = league.zaldavan.pattern.primaryColor,
            zaldavanPatternSecondaryColor = league.zaldavan.pattern.secondaryColor,
            zaldavanType = league.zaldavan.formatId,
            zaldavanPrimaryColor = league.zaldavan.primaryColor,
            zaldavanSecondaryColor = league.zaldavan.secondaryColor,
            zaldavanOrnamentType = league.zaldavan.ornamentId,
            ornamentColor = league.zaldavan.ornamentColor,
            eliminatedTeam = league.eliminatedTeam,
            winner = league.winner?.let { TeamMapper.from(it) },
            name = league.name,
            description = league.description,
            ownerTeamId = league.ownerTeamId,
            privacy = mapPrivacy(league.privacy),
            phaseType = league.phaseType,
            isSponsored = league.isSponsored,
            isEditorial = league.isEditorial,
            clubId = league.clubId,
            currentMemberCount = league.totalMembers,
            reactivationMemberCount = league.totalTeamsOnLeague,
            knockoutMaxMemberCount = league.totalTeams,
            isKnockout = league.isKnockout,
            monthRanking = league.position,
            monthVariation = league.variation,
            isRaffled = league.isRaffled,
            startDate = league.startDate,
            endDate = league.endDate,
            zaldavan = league.image,
            zaldavanPngUrl = league.zaldavan.pngUrl,
            zaldavanSvgUrl = null,
            finalRound = league.endRound,
            trophyPngUrl = league.trophy.pngUrl,
            trophySvgUrl = null,
            trophyType = league.trophy.id,
            trophyColor = league.trophy.color,
            isWithoutCaptain = league.isWithoutCaptain
        )
    }

    /**
     * Always returns a League, even for a null model: id and clubId become 0, text fields become
     * empty strings, most flags become false, and optional fields such as ownerTeamId, position,
     * dates and image stay null. Privacy then falls back to CLOSED, since mapPrivacy(null) reaches
     * the else branch.
     */
    fun from(leagueModel: LeagueModel?): League {
        return League(
            id = leagueModel?.id ?: 0,
            slug = leagueModel?.slug ?: "",
            name = leagueModel?.name ?: "",
            description = leagueModel?.description ?: "",
            trophy = mapTrophy(leagueModel),
            zaldavan = mapZaldavan(leagueModel),
            winner = leagueModel?.winner?.let { TeamMapper.from(it) },
            eliminatedTeam = leagueModel?.eliminatedTeam ?: false,
            ownerTeamId = leagueModel?.ownerTeamId,
            privacy = mapPrivacy(leagueModel?.privacy),
            phaseType = leagueModel?.phaseType ?: "",
            isSponsored = leagueModel?.isSponsored ?: false,
            isEditorial = leagueModel?.isEditorial ?: false,
            clubId = leagueModel?.clubId ?: 0,
            totalMembers = leagueModel?.currentMemberCount ?: 0,
            totalTeamsOnLeague = leagueModel?.reactivationMemberCount,
            totalTeams = leagueModel?.knockoutMaxMemberCount,
            isKnockout = leagueModel?.isKnockout ?: false,
            position = leagueModel?.monthRanking,
            variation = leagueModel?.monthVariation,
            isRaffled = leagueModel?.isRaffled,
            startDate = leagueModel?.startDate,
            endDate = leagueModel?.endDate,
            image = leagueModel?.zaldavan,
            endRound = leagueModel?.finalRound,
            isWithoutCaptain = leagueModel?.isWithoutCaptain ?: false
        )
    }

    /**
     * A missing model or missing trophy fields give id 0, an empty PNG URL and color 0.
     */
    private fun mapTrophy(leagueModel: LeagueModel?): Trophy {
        return Trophy(
            id = leagueModel?.trophyType ?: 0,
            pngUrl = leagueModel?.trophyPngUrl ?: "",
            color = leagueModel?.trophyColor ?: 0
        )
    }

    /**
     * Primary and secondary colors default to "FFFFFF" when absent, while border, background and
     * ornament colors stay null; formatId and ornamentId default to 0.
     */
    private fun mapZaldavan(leagueModel: LeagueModel?): Zaldavan {
        return Zaldavan(
            borderColor = leagueModel?.zaldavanBorderColor,
            backgroundColor = leagueModel?.zaldavanBackgroundColor,
            pattern = mapPattern(leagueModel),
            formatId = leagueModel?.zaldavanType ?: 0,
            primaryColor = leagueModel?.zaldavanPrimaryColor ?: "FFFFFF",
            secondaryColor = leagueModel?.zaldavanSecondaryColor ?: "FFFFFF",
            ornamentId = leagueModel?.zaldavanOrnamentType ?: 0,
            ornamentColor = leagueModel?.ornamentColor,
            pngUrl = leagueModel?.zaldavanPngUrl ?: ""
        )
    }

    /**
     * The pattern id defaults to 0, but its colors remain null when the model lacks them.
     */
    private fun mapPattern(leagueModel: LeagueModel?): Pattern {
        return Pattern(
            id = leagueModel?.zaldavanPatternType ?: 0,
            primaryColor = leagueModel?.zaldavanPatternPrimaryColor,
            secondaryColor = leagueModel?.zaldavanPatternSecondaryColor
        )
    }

    // Privacy codes: "A" = opened, "F" = closed, "M" = moderated; anything else is closed.
    fun mapPrivacy(type: String?): Privacy {
        // Upper-casing first lets lowercase codes such as "m" match; a null code skips uppercase
        // through the safe call and lands on CLOSED.
        return when (type?.uppercase()) {
            "A" -> Privacy.OPENED
            "F" -> Privacy.CLOSED
            "M" -> Privacy.MODERATED
            else -> Privacy.CLOSED
        }
    }

    /**
     * Inverse of the string overload, so a round trip holds: CLOSED gives "F", which maps back to
     * CLOSED. The when covers all three Privacy values with no else, so a new enum constant will
     * not compile until it gets a branch here.
     */
    fun mapPrivacy(type: Privacy) : String {
        return when(type) {
            Privacy.OPENED -> "A"
            Privacy.CLOSED -> "F"
            Privacy.MODERATED -> "M"
        }
    }
}
