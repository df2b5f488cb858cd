/*
 * Zero-argument callback that calls onClickShare with the RoundOverviewViewModel captured when it
 * was built, so the click needs no argument.
 */
package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.RoundOverviewViewModel
import kotlin.jvm.internal.Lambda

internal class LordeTiaContentLambda11111(
    private val onClickShare: (RoundOverviewViewModel) -> Unit,
    private val model: RoundOverviewViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onClickShare.invoke(model)
    }
}
