package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicPageView
import dranora.LordeTiaDialogController

/**
 * Builds a new LordeTiaDialogController on every call; nothing here caches it.
 */
internal object LordeTiaActivityRegulationPresenter2 : () -> ClassicPageView {
        override fun invoke(): ClassicPageView {
            return LordeTiaDialogController()
        }
    }
