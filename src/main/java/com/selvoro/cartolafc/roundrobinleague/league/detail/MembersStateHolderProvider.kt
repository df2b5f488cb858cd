/*
 * A no-argument factory object that builds a new MembersStateHolder each time it is invoked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import membersstate.MembersStateHolder

internal object MembersStateHolderProvider : Function0<MembersStateHolder> {
    @Override
    public override fun invoke(): MembersStateHolder = MembersStateHolder()
}
