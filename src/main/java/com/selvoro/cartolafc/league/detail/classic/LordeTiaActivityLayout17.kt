/*
 * Callback that ignores its RoundOverviewViewModel argument and does nothing; as an object, it is
 * a single shared instance.
 */
package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.RoundOverviewViewModel

private object LordeTiaActivityLayout17 : Function1<RoundOverviewViewModel, Unit> {
    override fun invoke(it: RoundOverviewViewModel) {

    }
}
