/*
 * Holds one head-to-head invite decoded by Moshi, whose Json annotations map the payload's
 * Portuguese keys to English property names.
 */
package com.selvoro.cartolafc.remoterepository.competition

import com.squareup.moshi.Json

/**
 * Status and both dates stay unparsed strings; the dates and message may be null.
 */
data class HeadToHeadInviteVO(
    @Json(name = "id")
    val inviteId: Int,
    @Json(name = "remetenteId")
    val senderId: Int,
    @Json(name = "destinatarioId")
    val receiverId: Int,
    @Json(name = "competicaoId")
    val competitionId: Int,
    @Json(name = "status")
    val status: String,
    @Json(name = "criadoEm")
    val createDate: String?,
    @Json(name = "atualizadoEm")
    val lastUpdateDate: String?,
    @Json(name = "mensagem")
    val inviteMessageVO: InviteMessageVO?
)
