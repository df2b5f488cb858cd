/*
 * Moshi model for an invite, holding sender name, competition name and an opponent flag.
 */
package com.selvoro.cartolafc.remoterepository.competition

import com.squareup.moshi.Json

data class InviteMessageVO(
    @Json(name = "remetente") val senderName: String,
    @Json(name = "confronto") val competitionName: String,
    @Json(name = "e_adversario") val isOpponent: Boolean
)
