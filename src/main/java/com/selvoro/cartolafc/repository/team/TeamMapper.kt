/*
 * Converts team data between the remote shapes (TeamVO, TeamInfoVO), the stored shape
 * (TeamInfoDTO) and the domain shapes (TeamEntity, TeamInfoEntity) by copying fields positionally
 * into each constructor. Every conversion that takes a nullable input throws NotFoundException on
 * null, so callers get an exception instead of an empty object. The TeamVO conversion reuses the
 * info conversion for its nested team info, and toVO goes back from the domain shape to the remote
 * one.
 */
package com.selvoro.cartolafc.repository.team

import com.selvoro.cartolafc.remoterepository.team.TeamInfoVO
import com.selvoro.cartolafc.remoterepository.team.TeamVO
import com.selvoro.cartolafc.repository.extension.toEntity
import com.selvoro.cartolafc.room.team.TeamInfoDTO
import com.selvoro.core.NotFoundException
import com.selvoro.domain.TeamEntity
import com.selvoro.domain.TeamInfoEntity

internal object TeamMapper {
    /**
     * The two friend flags are not read from TeamInfoVO, so the caller supplies them and they are
     * placed between firstSeason and shieldType; both default to false.
     */
    fun toDTO(info: TeamInfoVO?, facebookFriend: Boolean = false, followingFriend: Boolean = false): TeamInfoDTO {
        if (info == null) {
            throw NotFoundException()
        }

        // Arguments are positional, so their order must match the TeamInfoDTO constructor exactly;
        // swapping two fields of the same type would still compile and silently mix their values.
        return TeamInfoDTO(
            info.id, info.clubId, info.slug, info.name, info.playerName, info.isPro,
            info.isSimplified, info.roundTeamId, info.profilePicture, info.proRaffleToken,
            info.firstSeason, facebookFriend, followingFriend, info.shieldType, info.shieldPrintType,
            info.shieldDecorationType, info.shieldBackgroundColor, info.shieldBorderColor, info.shieldPrintPrimaryColor,
            info.shieldPrintSecondaryColor, info.shirtType, info.shirtPrintType, info.shirtColor,
            info.shirtPrintPrimaryColor, info.shirtPrintSecondaryColor, info.sponsorChestId, info.sponsorArmId,
            info.shieldPicture, info.shirtPicture
        )
    }

    /**
     * The resulting entity carries every DTO field except the friend flags.
     */
    fun toEntity(info: TeamInfoDTO?, facebookFriend: Boolean = false, followingFriend: Boolean = false): TeamInfoEntity {
        if (info == null) {
            throw NotFoundException()
        }

        return TeamInfoEntity(
            info.id, info.clubId, info.slug, info.name, info.playerName, info.isPro,
            info.isSimplified, info.roundTeamId, info.profilePicture, info.proRaffleToken,
            info.firstSeason, info.shieldType, info.shieldPrintType,
            info.shieldDecorationType, info.shieldBackgroundColor, info.shieldBorderColor, info.shieldPrintPrimaryColor,
            info.shieldPrintSecondaryColor, info.shirtType, info.shirtPrintType, info.shirtColor,
            info.shirtPrintPrimaryColor, info.shirtPrintSecondaryColor, info.sponsorChestId, info.sponsorArmId,
            info.shieldPicture, info.shirtPicture
        )
    }

    /**
     * Athletes are mapped one by one with the toEntity extension, and a null list stays null
     * rather than becoming empty. The nested team info goes through one of this object's toEntity
     * overloads, so a null teamInfo also throws NotFoundException.
     */
    fun toEntity(team: TeamVO?): TeamEntity {
        if (team == null) {
            throw NotFoundException()
        }

        return TeamEntity(team.athletesList?.map { it.toEntity() }, toEntity(team.teamInfo), team.points, team.patrimony, team.captainId, team.formationId)
    }

    /**
     * Builds the domain entity straight from the remote shape, so remote data can reach the domain
     * without first becoming a DTO.
     */
    fun toEntity(info: TeamInfoVO?, facebookFriend: Boolean = false, followingFriend: Boolean = false): TeamInfoEntity {
        if (info == null) {
            throw NotFoundException()
        }

        return TeamInfoEntity(
            info.id, info.clubId, info.slug, info.name, info.playerName, info.isPro,
            info.isSimplified, info.roundTeamId, info.profilePicture, info.proRaffleToken,
            info.firstSeason, info.shieldType, info.shieldPrintType,
            info.shieldDecorationType, info.shieldBackgroundColor, info.shieldBorderColor, info.shieldPrintPrimaryColor,
            info.shieldPrintSecondaryColor, info.shirtType, info.shirtPrintType, info.shirtColor,
            info.shirtPrintPrimaryColor, info.shirtPrintSecondaryColor, info.sponsorChestId, info.sponsorArmId,
            info.shieldPicture, info.shirtPicture
        )
    }

    /**
     * A call with a single DTO argument resolves to this overload, because Kotlin prefers the
     * candidate that needs no default values.
     */
    fun toEntity(info: TeamInfoDTO?): TeamInfoEntity {
        if (info == null) {
            throw NotFoundException()
        }

        return TeamInfoEntity(
            info.id, info.clubId, info.slug, info.name, info.playerName, info.isPro,
            info.isSimplified, info.roundTeamId, info.profilePicture, info.proRaffleToken,
            info.firstSeason, info.shieldType, info.shieldPrintType,
            info.shieldDecorationType, info.shieldBackgroundColor, info.shieldBorderColor, info.shieldPrintPrimaryColor,
            info.shieldPrintSecondaryColor, info.shirtType, info.shirtPrintType, info.shirtColor,
            info.shirtPrintPrimaryColor, info.shirtPrintSecondaryColor, info.sponsorChestId, info.sponsorArmId,
            info.shieldPicture, info.shirtPicture
        )
    }

    /**
     * The input is non-null, so this conversion never throws NotFoundException. The colour and
     * picture fields fall back to an empty string when null, and all other fields are passed
     * through unchanged.
     */
    fun toVO(info: TeamInfoEntity): TeamInfoVO {

        return TeamInfoVO(
            info.id, info.clubId, info.slug, info.name, info.playerName, info.isPro,
            info.isSimplified, info.roundTeamId, info.profilePicture, info.proRaffleToken,
            info.firstSeason, info.shieldType, info.shieldPrintType,
            info.shieldDecorationType, info.shieldBackgroundColor ?: "", info.shieldBorderColor ?: "", info.shieldPrintPrimaryColor ?: "",
            info.shieldPrintSecondaryColor ?: "", info.shirtType, info.shirtPrintType, info.shirtColor ?: "",
            info.shirtPrintPrimaryColor ?: "", info.shirtPrintSecondaryColor ?: "", info.sponsorChestId, info.sponsorArmId,
            info.shieldPicture ?: "", info.shirtPicture ?: ""
        )
    }
}
