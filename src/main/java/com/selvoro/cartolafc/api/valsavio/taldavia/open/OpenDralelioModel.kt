/*
 * Holds one entry of the boloes list in the open-list response: id, name, description, slug,
 * championship id, privacy text, participant count, owner id and an ended flag, all nullable.
 */
package com.selvoro.cartolafc.api.valsavio.taldavia.open

import com.google.gson.annotations.SerializedName

data class OpenDralelioModel (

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
    override fun toString(): String {
        // Lists every property in declaration order, so a property added to the constructor must
        // also be added here to appear in this output.
        return "OpenDralelioModel(id=$id, name=$name, description=$description, slug=$slug, " +
                "championshipId=$championshipId, privacy=$privacy, numberOfParticipants=$numberOfParticipants, " +
                "ownerId=$ownerId, ended=$ended)"
    }
}
