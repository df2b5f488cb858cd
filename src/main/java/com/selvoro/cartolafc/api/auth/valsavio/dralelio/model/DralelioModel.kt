/*
 * One Gson-mapped list entry in which every property is nullable and defaults to null, so a key
 * missing from the JSON leaves its property null.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.model

import com.google.gson.annotations.SerializedName

data class DralelioModel(

		@SerializedName("bolao_id")
		val id: Int? = null,

		@SerializedName("nome")
		val name: String? = null,

		@SerializedName("descricao")
		val description: String? = null,

		@SerializedName("slug")
		val slug: String? = null,

		@SerializedName("campeonato_id")
		val championshipId: Int? = null,

		@SerializedName("privacidade")
		val privacy: String? = null,

		@SerializedName("total_participantes")
		val numberOfParticipants: Int? = null,

		@SerializedName("usuario_id_dono")
		val ownerId: Int? = null,

		@SerializedName("finalizado")
		val ended: Boolean? = null
) {
	/**
	 * Prints all nine properties in declaration order, matching the data-class default, so absent
	 * values show as the text null.
	 */
	override fun toString(): String {
		return "DralelioModel(id=$id, name=$name, description=$description, slug=$slug, championshipId=$championshipId, privacy=$privacy, numberOfParticipants=$numberOfParticipants, ownerId=$ownerId, ended=$ended)"
	}
}
