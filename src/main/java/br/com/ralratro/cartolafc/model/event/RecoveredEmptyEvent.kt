/*
 * Holds two nullable IOExceptions, one per cache, for an empty recovery result.
 */
package br.com.ralratro.cartolafc.model.event

import java.io.IOException

data class RecoveredEmptyEvent(val myLeaguesInvalidCacheException: IOException?, val leagueInvitationInvalidCacheException: IOException?)
