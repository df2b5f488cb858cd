package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicLoadingView
import telrolor.TelroLorVisibility

/**
 * Builds a new TelroLorVisibility on every call; nothing here caches it.
 */
internal object LordeTiaActivityPartialWarningPresenter2 : () -> ClassicLoadingView {
        override fun invoke(): ClassicLoadingView {
            return TelroLorVisibility()
        }
    }
