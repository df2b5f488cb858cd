/*
 * Converts a league detail into the default header state. It upper-cases the name, translates
 * privacy into Portuguese labels and derives the owner-only edit flag and the captain flag.
 */
package app.league.header

import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.detail.classic.view.header.LeagueHeaderState
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail

class LeagueHeaderMapper : LeagueHeaderMapper2 {

    override fun toHeaderModel(detail: LeagueDetail): LeagueHeaderState {
        val backgroundUrl = detail.league.zaldavan.pngUrl
        val leagueName = detail.league.name.uppercase()
        // Editorial leagues get no privacy label because takeUnless yields null, and a null
        // privacy also gives null.
        val strPrivacy = detail.league.takeUnless { it.isEditorial }?.privacy?.let {
            when (it) {
                Privacy.OPENED -> "Aberta"
                Privacy.CLOSED -> "Fechada"
                Privacy.MODERATED -> "Moderada"
            }
        }
        val hasNoCaptain = detail.league.takeUnless { it.isEditorial }?.isWithoutCaptain == true
        val description = detail.league.description
        // False when the player team is missing, unless the owner team id is also null, since null
        // equals null.
        val isLeagueOwner = detail.classicPlayerTeam?.id == detail.league.ownerTeamId
        val userName = detail.ownerTeam?.playerName
        val userPhoto = detail.ownerTeam?.playerPhoto

        return LeagueHeaderState.Default(
            zaldavan = backgroundUrl,
            name = leagueName,
            privacy = strPrivacy,
            withoutCaptain = hasNoCaptain,
            description = description,
            showEditZaldavanButton = isLeagueOwner,
            ownerName = userName,
            ownerImage = userPhoto
        )
    }
}
