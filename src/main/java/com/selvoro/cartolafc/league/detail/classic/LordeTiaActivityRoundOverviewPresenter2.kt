/*
 * Factory that builds a new RoundOverviewPresenter on every call and exposes it only as a
 * ClassicOverviewView.
 */
package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicOverviewView
import app.league.roundoverview.RoundOverviewPresenter

internal object LordeTiaActivityRoundOverviewPresenter2 : () -> ClassicOverviewView {
        override fun invoke(): ClassicOverviewView {
            return RoundOverviewPresenter()
        }
    }
