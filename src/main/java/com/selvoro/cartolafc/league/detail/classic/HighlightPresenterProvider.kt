/*
 * Creates a ClassicHighlightsController and hands it out as ClassicSponsorsView; each call yields
 * a separate instance and nothing is cached.
 */
package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicSponsorsView
import classic.highlights.ClassicHighlightsController

internal object HighlightPresenterProvider : () -> ClassicSponsorsView {

    override fun invoke(): ClassicSponsorsView {
        return ClassicHighlightsController()
    }
}
