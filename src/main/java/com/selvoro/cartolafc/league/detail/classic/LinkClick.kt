/*
 * Forwards a tapped link string, with the activity, to the injected service's openUrl.
 */
package com.selvoro.cartolafc.league.detail.classic

internal class LinkClick(
    private val receiver: LordeTiaActivity
) : (String) -> Unit {

    override fun invoke(link: String) {
        receiver.injectedService.openUrl(receiver, link)
    }
}
