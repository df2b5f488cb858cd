/*
 * Declines a challenge invite, then refetches the items, and presents any I/O error.
 */
package com.selvoro.cartolafc.invite.controller

import java.io.IOException

suspend fun InviteController.declineChallengeInvite(inviteId: Int) {
    try {
        challengeInviteRepository.declineInvitation(inviteId)
        // This runs only if declining did not throw.
        fetchItemsSync()
    } catch (e: IOException) {
        errorPresenter.presentError(e)
    }
}
