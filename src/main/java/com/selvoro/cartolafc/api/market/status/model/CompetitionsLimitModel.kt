/*
 * Gson model holding four integer limits on competitions: total and creation limits, each for pro
 * and free.
 */
package com.selvoro.cartolafc.api.market.status.model

import com.google.gson.annotations.SerializedName

/**
 * Each field reads from a JSON key that pairs total or criacao with pro or free.
 */
internal data class CompetitionsLimitModel(
	@SerializedName("total_confronto_pro")
	val proCompetitionTotalLimit: Int,

	@SerializedName("total_confronto_free")
	val freeCompetitionTotalLimit: Int,

	@SerializedName("criacao_confronto_pro")
	val proCompetitionCreationLimit: Int,

	@SerializedName("criacao_confronto_free")
	val freeCompetitionCreationLimit: Int
)
