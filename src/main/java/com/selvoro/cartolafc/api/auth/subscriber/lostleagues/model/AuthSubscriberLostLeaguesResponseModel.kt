/*
 * One league entry from the lost-leagues response, mapped by Gson from Portuguese JSON keys; every
 * field is nullable, so a missing key never fails decoding.
 */
package com.selvoro.cartolafc.api.auth.subscriber.lostleagues.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so there is no no-arg constructor; Gson then allocates instances
 * without running the constructor, and absent keys leave fields null.
 */
data class AuthSubscriberLostLeaguesResponseModel(
	@SerializedName("slug")
	val slugToKeep: String?,

	@SerializedName("imagem")
	val imagemUrlToKeep: String?,

	@SerializedName("tipo")
	val typeToKeep: String?,

	@SerializedName("criacao")
	val creationToKeep: String?,

	@SerializedName("nome")
	val nameToKeep: String?,

	@SerializedName("descricao")
	val descriptionToKeep: String?,

	@SerializedName("quantidade_times")
	val countMembersToKeep: Int?,

	@SerializedName("vagas_restantes")
	val openSlotsToKeep: Int?,

	@SerializedName("liga_id")
	val leagueIdToKeep: Int?,

	@SerializedName("mata_mata")
	val knockoutLeaguesToKeep: Boolean?,

	@SerializedName("sem_capitao")
	val isCapitanToKeep: Boolean?,

	@SerializedName("presidente")
	val isOwnerTeamToKeep: Boolean?,
)
