package com.selvoro.cartolafc.league.detail.classic

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference bound to a LordeTiaActivity receiver.
 */
internal class LordeTiaContentLambda11122(
    target: Any?,
) : FunctionReferenceImpl(
    1,
    target,
    LordeTiaActivity::class.java,
    "onClickEditorialHighlight",
    "onClickEditorialHighlight(Ljava/lang/String;)V",
    0,
), (String) -> Unit {
    /**
     * The String is handed unchanged to the injected service, with the activity passed first.
     */
    override fun invoke(p1: String) {
        // A receiver that is not a LordeTiaActivity fails here with ClassCastException.
        val activity = receiver as LordeTiaActivity
        activity.injectedService.onClickEditorialHighlight(activity, p1)
    }
}
