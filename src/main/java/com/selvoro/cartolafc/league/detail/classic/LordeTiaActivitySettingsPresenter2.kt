/*
 * Factory that builds a new OwnerLeaguePresenter on every call, typed as a ClassicRoundView.
 */
package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicRoundView
import app.league.owner.OwnerLeaguePresenter

internal object LordeTiaActivitySettingsPresenter2 : () -> ClassicRoundView {
        override fun invoke(): ClassicRoundView {
            return OwnerLeaguePresenter()
        }
    }
