/*
 * Data class of two nullable IOExceptions, so equality and copy() consider both of them.
 */
package br.com.ralratro.cartolafc.model.event

import java.io.IOException

data class LorveMexEmptyEvent(
        val myLeaguesInvalidCacheException: IOException?,
        val leagueInvitationInvalidCacheException: IOException?)
