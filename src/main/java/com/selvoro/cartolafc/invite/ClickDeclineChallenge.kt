package com.selvoro.cartolafc.invite

import app.invite.model.Invite

/**
 * Manipular o click no botão de recusar convites para desafios
 */
fun InviteActivity.onClickDeclineChallenge(invite: Invite) {
    // Delegates without sending any event, unlike the league decline handlers.
    declineInvite(invite)
}
