/*
 * Room entity for one team row, keyed by id, holding team identity, owner name, pro status, shield
 * and shirt styling, sponsor ids and picture strings.
 */
package com.selvoro.cartolafc.room.team

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "team")
data class TeamInfoDTO(
    @PrimaryKey val id: Int,
    val clubId: Int,
    val slug: String,
    val name: String,
    val playerName: String,
    val isPro: Boolean,
    val isSimplified: Boolean,
    val roundTeamId: Int?,
    val profilePicture: String,
    val proRaffleToken: String?,
    val firstSeason: Int,
    var facebookFriend: Boolean,
    var followingFriend: Boolean,
    val shieldType: Int,
    val shieldPrintType: Int,
    val shieldDecorationType: Int,
    val shieldBackgroundColor: String?,
    val shieldBorderColor: String?,
    val shieldPrintPrimaryColor: String?,
    val shieldPrintSecondaryColor: String?,
    val shirtType: Int,
    val shirtPrintType: Int,
    val shirtColor: String?,
    val shirtPrintPrimaryColor: String?,
    val shirtPrintSecondaryColor: String?,
    val sponsorChestId: Int,
    val sponsorArmId: Int,
    val shieldPicture: String?,
    val shirtPicture: String?
)
