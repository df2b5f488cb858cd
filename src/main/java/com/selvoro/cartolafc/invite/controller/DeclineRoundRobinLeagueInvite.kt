/*
 * Declines a round-robin league invite, then refetches the items. Only I/O errors are caught and
 * presented.
 */
package com.selvoro.cartolafc.invite.controller

import java.io.IOException

suspend fun InviteController.declineRoundRobinLeagueInvite(inviteId: Int) {
    try {
        roundRobinLeagueInviteRepository.declineInvite(inviteId)
        fetchItemsSync()
    } catch (e: IOException) {
        errorPresenter.presentError(e)
    }
}
