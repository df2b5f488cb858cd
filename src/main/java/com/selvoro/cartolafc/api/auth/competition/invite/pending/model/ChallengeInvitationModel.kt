/*
 * Gson reads the invite's Portuguese keys into these fields through SerializedName, while id
 * matches its key directly; every field defaults to null, so an absent key leaves it null.
 */
package com.selvoro.cartolafc.api.auth.competition.invite.pending.model

import com.google.gson.annotations.SerializedName

data class ChallengeInvitationModel(
    val id: Int? = null,
    @SerializedName("competicao_id") val challengeId: Int? = null,
    @SerializedName("remetente_id") val senderId: Int? = null,
    @SerializedName("destinatario_id") val receiverId: Int? = null,
    @SerializedName("mensagem") val message: ChallengeInvitationMessageModel? = null
)

data class ChallengeInvitationMessageModel(
    @SerializedName("nome_competicao") val challengeName: String? = null,
    @SerializedName("nome_remetente") val senderName: String? = null,
    @SerializedName("adversario") val isOpponent: Boolean? = null
)
