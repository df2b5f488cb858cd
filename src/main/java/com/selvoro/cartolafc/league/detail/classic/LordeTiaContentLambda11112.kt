/*
 * Passes each expanded flag straight through to onClickExpandRoundOverview, adding no logic of its
 * own.
 */
package com.selvoro.cartolafc.league.detail.classic

import kotlin.jvm.internal.Lambda

internal class LordeTiaContentLambda11112(
    private val onClickExpandRoundOverview: (Boolean) -> Unit,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        onClickExpandRoundOverview.invoke(expanded)
    }
}
