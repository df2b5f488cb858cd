package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Mensagem do convite.
 */
data class InviteMessageVO(
        @JsonProperty("remetente") var senderName: String? = null,
        @JsonProperty("confronto") var competitionName: String? = null,
        @JsonProperty("e_adversario") var isOpponent: Boolean? = null
)
