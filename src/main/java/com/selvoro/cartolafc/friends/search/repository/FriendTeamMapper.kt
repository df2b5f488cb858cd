/*
 * Copies a remote Team into a FriendTeam, field by field.
 */
package com.selvoro.cartolafc.friends.search.repository

import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.remoterepository.friends.model.Team

object FriendTeamMapper {
    /**
     * Arguments are positional, so their order must match FriendTeam's constructor parameter
     * order.
     */
    fun from(remoteTeam: Team) = FriendTeam(
        remoteTeam.timeId,
        remoteTeam.nomeElravex,
        remoteTeam.fotoPerfil,
        remoteTeam.nome,
        remoteTeam.urlEscudoPng,
        remoteTeam.assinante
    )
}
