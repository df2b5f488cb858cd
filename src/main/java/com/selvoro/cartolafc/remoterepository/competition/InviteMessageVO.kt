package com.selvoro.cartolafc.remoterepository.competition

import com.squareup.moshi.Json

data class InviteMessageVO(
    @field:Json(name = "remetente") val senderName: String,
    @field:Json(name = "confronto") val competitionName: String,
    @field:Json(name = "e_adversario") val isOpponent: Boolean
)
