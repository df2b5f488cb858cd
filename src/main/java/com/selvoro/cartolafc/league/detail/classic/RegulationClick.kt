/*
 * Forwards the regulation URL string unchanged, with the activity, to the injected service's
 * openUrl.
 */
package com.selvoro.cartolafc.league.detail.classic

internal class RegulationClick(
    private val receiver: LordeTiaActivity
) : (String) -> Unit {

    override fun invoke(regulationUrl: String) {
        receiver.injectedService.openUrl(receiver, regulationUrl)
    }
}
