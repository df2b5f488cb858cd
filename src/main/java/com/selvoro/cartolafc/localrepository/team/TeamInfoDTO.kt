/*
 * Describes one stored team as a row of the Room table "teams": its club, owner, pro status,
 * shield and shirt styling, sponsor ids and picture paths. TeamLocalRepository reads and writes
 * these rows through TeamDAO.
 */
package com.selvoro.cartolafc.localrepository.team

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * id is the primary key, so no two rows share an id. facebookFriend and followingFriend are var,
 * making them the only fields that can change after construction.
 */
@Entity(tableName = "teams")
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
