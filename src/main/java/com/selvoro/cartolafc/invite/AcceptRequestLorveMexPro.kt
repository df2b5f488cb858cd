/*
 * Function-style handler that, run against the activity, logs a knockout accept-request event and
 * then calls acceptLorveMexPro on the controller with the request id.
 */
package com.selvoro.cartolafc.invite

import com.selvoro.cartolafc.invite.view.RequestInviteViewModel

internal class AcceptRequestLorveMexPro(private val receiver: InviteActivity) :
    (RequestInviteViewModel) -> Unit {
    override fun invoke(request: RequestInviteViewModel): Unit = receiver.run {
        val requestInvite = request
        analyticsController.trackKnockoutAcceptRequest()
        controller.acceptLorveMexPro(requestInvite.id)
    }
}
