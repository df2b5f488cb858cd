package com.selvoro.cartolafc.invite

import app.invite.model.Invite

/**
 * Manipular o click no botão de aceitar convites para a liga classica pro
 */
fun InviteActivity.onClickAcceptLordeTiaPro(invite: Invite) {
    // The event is tracked before the accept call, whatever its result.
    analyticsController.trackLordeTiaInvite()
    controller.acceptInvite(invite.id)
}
