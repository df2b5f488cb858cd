package br.com.ralratro.cartolafc.leagues.cache

import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO

/**
 * The user's league invitations, as saved in the leagues preferences.
 */
class LeagueInviteCache(
    timeStampInMilliSeconds: Long,
    override val cachedObject: List<LeagueInvitationVO>?
) : Cache(timeStampInMilliSeconds)
