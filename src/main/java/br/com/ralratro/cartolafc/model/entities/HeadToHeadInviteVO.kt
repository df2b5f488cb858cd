/*
 * Jackson data holder for a head-to-head invite: each property maps a JSON key to a nullable field
 * with a null default, so missing keys stay null; the message nests as InviteMessageVO.
 */
package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class HeadToHeadInviteVO(
        @JsonProperty("id") var inviteId: Int? = null,
        @JsonProperty("remetenteId") var senderId: Int? = null,
        @JsonProperty("destinatarioId") var receiverId: Int? = null,
        @JsonProperty("competicaoId") var competitionId: Int? = null,
        @JsonProperty("status") var status: String? = null,
        @JsonProperty("criadoEm") var createDate: String? = null,
        @JsonProperty("atualizadoEm") var lastUpdateDate: String? = null,
        @JsonProperty("mensagem") var inviteMessageVO: InviteMessageVO? = null
)
