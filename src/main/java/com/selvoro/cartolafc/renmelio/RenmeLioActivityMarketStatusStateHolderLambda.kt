/*
 * Zero-argument factory that creates a fresh StatusNotifier on every invoke call.
 */
package com.selvoro.cartolafc.renmelio

import com.selvoro.cartolafc.renmelio.controller.StatusNotifier

internal object RenmeLioActivityMarketStatusStateHolderLambda : Function0<StatusNotifier> {
    override fun invoke(): StatusNotifier = StatusNotifier()
}
