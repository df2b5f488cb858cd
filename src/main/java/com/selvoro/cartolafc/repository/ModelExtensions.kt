/*
 * Converts team records between the remote value object, the stored DTO and the domain entity by
 * copying each identity, profile, shield, shirt, sponsor and picture field by name. Every
 * converter takes a nullable receiver and throws NotFoundException when it is null. Callers can
 * therefore pass a missing lookup result straight in and get a failure rather than a null or a
 * half-filled object.
 */
package com.selvoro.cartolafc.repository

import com.selvoro.cartolafc.remoterepository.team.TeamInfoVO
import com.selvoro.cartolafc.room.team.TeamInfoDTO
import com.selvoro.core.NotFoundException
import com.selvoro.domain.TeamInfoEntity

/**
 * Builds the domain entity from a stored record. The DTO's facebookFriend and followingFriend
 * values are not passed to the entity, so nothing read back through this path carries them.
 */
internal fun TeamInfoDTO?.toEntity(): TeamInfoEntity {
    // A null record means the lookup found nothing, and that is reported by throwing instead of by
    // returning a placeholder entity.
    if (this == null) throw NotFoundException()
    return TeamInfoEntity(
        id = this.id,
        clubId = this.clubId,
        slug = this.slug,
        name = this.name,
        playerName = this.playerName,
        isPro = this.isPro,
        isSimplified = this.isSimplified,
        roundTeamId = this.roundTeamId,
        profilePicture = this.profilePicture,
        proRaffleToken = this.proRaffleToken,
        firstSeason = this.firstSeason,
        shieldType = this.shieldType,
        shieldPrintType = this.shieldPrintType,
        shieldDecorationType = this.shieldDecorationType,
        shieldBackgroundColor = this.shieldBackgroundColor,
        shieldBorderColor = this.shieldBorderColor,
        shieldPrintPrimaryColor = this.shieldPrintPrimaryColor,
        shieldPrintSecondaryColor = this.shieldPrintSecondaryColor,
        shirtType = this.shirtType,
        shirtPrintType = this.shirtPrintType,
        shirtColor = this.shirtColor,
        shirtPrintPrimaryColor = this.shirtPrintPrimaryColor,
        shirtPrintSecondaryColor = this.shirtPrintSecondaryColor,
        sponsorChestId = this.sponsorChestId,
        sponsorArmId = this.sponsorArmId,
        shieldPicture = this.shieldPicture,
        shirtPicture = this.shirtPicture
    )
}

/**
 * Produces the record to store from a remote team. The two friendship flags come from the caller,
 * not the remote object, and both default to false, so a plain toDTO() call stores the team with
 * facebookFriend and followingFriend both false.
 */
internal fun TeamInfoVO?.toDTO(facebookFriend: Boolean = false, followingFriend: Boolean = false): TeamInfoDTO {
    if (this == null) throw NotFoundException()
    // Named arguments pair each DTO field with its remote source, so the argument order does not
    // matter. A field added to the remote object is not stored until it is listed here.
    return TeamInfoDTO(
        id = this.id,
        clubId = this.clubId,
        slug = this.slug,
        name = this.name,
        playerName = this.playerName,
        isPro = this.isPro,
        isSimplified = this.isSimplified,
        roundTeamId = this.roundTeamId,
        profilePicture = this.profilePicture,
        proRaffleToken = this.proRaffleToken,
        firstSeason = this.firstSeason,
        facebookFriend = facebookFriend,
        followingFriend = followingFriend,
        shieldType = this.shieldType,
        shieldPrintType = this.shieldPrintType,
        shieldDecorationType = this.shieldDecorationType,
        shieldBackgroundColor = this.shieldBackgroundColor,
        shieldBorderColor = this.shieldBorderColor,
        shieldPrintPrimaryColor = this.shieldPrintPrimaryColor,
        shieldPrintSecondaryColor = this.shieldPrintSecondaryColor,
        shirtType = this.shirtType,
        shirtPrintType = this.shirtPrintType,
        shirtColor = this.shirtColor,
        shirtPrintPrimaryColor = this.shirtPrintPrimaryColor,
        shirtPrintSecondaryColor = this.shirtPrintSecondaryColor,
        sponsorChestId = this.sponsorChestId,
        sponsorArmId = this.sponsorArmId,
        shieldPicture = this.shieldPicture,
        shirtPicture = this.shirtPicture
    )
}

/**
 * Maps a remote team straight to the domain entity without going through the stored record. The
 * field list matches the DTO-to-entity mapping above, so the same field should be added to both.
 */
internal fun TeamInfoVO?.toEntity(facebookFriend: Boolean = false, followingFriend: Boolean = false): TeamInfoEntity {
    if (this == null) throw NotFoundException()
    return TeamInfoEntity(
        id = this.id,
        clubId = this.clubId,
        slug = this.slug,
        name = this.name,
        playerName = this.playerName,
        isPro = this.isPro,
        isSimplified = this.isSimplified,
        roundTeamId = this.roundTeamId,
        profilePicture = this.profilePicture,
        proRaffleToken = this.proRaffleToken,
        firstSeason = this.firstSeason,
        shieldType = this.shieldType,
        shieldPrintType = this.shieldPrintType,
        shieldDecorationType = this.shieldDecorationType,
        shieldBackgroundColor = this.shieldBackgroundColor,
        shieldBorderColor = this.shieldBorderColor,
        shieldPrintPrimaryColor = this.shieldPrintPrimaryColor,
        shieldPrintSecondaryColor = this.shieldPrintSecondaryColor,
        shirtType = this.shirtType,
        shirtPrintType = this.shirtPrintType,
        shirtColor = this.shirtColor,
        shirtPrintPrimaryColor = this.shirtPrintPrimaryColor,
        shirtPrintSecondaryColor = this.shirtPrintSecondaryColor,
        sponsorChestId = this.sponsorChestId,
        sponsorArmId = this.sponsorArmId,
        shieldPicture = this.shieldPicture,
        shirtPicture = this.shirtPicture
    )
}
