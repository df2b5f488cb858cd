package com.selvoro.cartolafc.invite

/**
 * Fechar a tela de convites
 */
fun InviteActivity.onClickClose() {
    // Only ends the activity; no analytics event is sent on close.
    finish()
}
