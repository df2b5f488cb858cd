/*
 * Works as a no-argument factory that returns a new DralelioRankingPresenter on each invocation.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import app.dralelio.ranking.DralelioRankingPresenter

internal object ClassificationStateHolderInitializer : () -> DralelioRankingPresenter {

    override fun invoke() = DralelioRankingPresenter()
}
