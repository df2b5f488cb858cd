/*
 * Enumerates three privacy states, opened, closed and moderated, with no behaviour.
 */
package com.selvoro.cartolafc.invite.league

enum class LeagueFromInvitePrivacy {
    OPENED, CLOSED, MODERATED
}
