/*
 * A no-argument factory object that builds a new InviteStateHandler each time it is invoked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import app.invite.InviteStateHandler

internal object InviteStateHolderProvider : Function0<InviteStateHandler> {
    @Override
    public override fun invoke(): InviteStateHandler = InviteStateHandler()
}
