package com.selvoro.cartolafc.league.detail.classic

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference bound to a LordeTiaActivity receiver.
 */
internal class LordeTiaContentLambda11121(
    target: Any?,
) : FunctionReferenceImpl(
    1,
    target,
    LordeTiaActivity::class.java,
    "onClickDefaultHighlight",
    "onClickDefaultHighlight(I)V",
    0,
), (Int) -> Unit {
    /**
     * The Int goes straight to the injected service's onLineupStatusClickSponsor.
     */
    override fun invoke(p1: Int) {
        // A receiver that is not a LordeTiaActivity fails here with ClassCastException.
        val activity = receiver as LordeTiaActivity
        activity.injectedService.onLineupStatusClickSponsor(p1, activity)
    }
}
