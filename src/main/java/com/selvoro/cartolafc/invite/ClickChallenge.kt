package com.selvoro.cartolafc.invite

import app.invite.model.Invite

/**
 * Manipular o click no convite para desafios
 */
fun InviteActivity.onClickChallenge(invite: Invite) {
    // Accepts immediately without sending any event, unlike onClickAcceptLordeTiaPro.
    acceptInvite(invite)
}
