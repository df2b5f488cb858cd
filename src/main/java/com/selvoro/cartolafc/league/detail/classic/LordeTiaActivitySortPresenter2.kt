/*
 * Factory that builds a new RankingViewModel2 on every call, typed as a ClassicRankingView.
 */
package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicRankingView
import ranking2.RankingViewModel2

internal object LordeTiaActivitySortPresenter2 : () -> ClassicRankingView {
        override fun invoke(): ClassicRankingView {
            return RankingViewModel2()
        }
    }
