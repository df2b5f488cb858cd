/*
 * Holds one team's identity, flags and shield and shirt settings as an immutable value with
 * field-wise equality and copy.
 */
package com.selvoro.domain

/**
 * Only points and scoredAthletes have defaults, both null, so callers may leave them out; every
 * other property must be passed.
 */
data class TeamInfoEntity(
	val id : Int,
	val clubId : Int,
	val slug : String,
	val name : String,
	val playerName : String,
	val isPro : Boolean,
	val isSimplified : Boolean,
	val roundTeamId :Int?,
	val profilePicture : String,
	val proRaffleToken: String?,
	val firstSeason: Int,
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
	val shirtPicture: String?,

	val points: Double? = null,
	val scoredAthletes: Int? = null
)
