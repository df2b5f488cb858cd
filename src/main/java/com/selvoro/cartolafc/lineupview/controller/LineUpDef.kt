/*
 * Exposes the open-market repository's line-up as a suspend callable on the shared controller.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput

class LineUpDef(private val controller: LineUpController) {

    suspend operator fun invoke(): LineUpOpenMarketOutput {
        return controller.openMarketRepository.getLineUp()
    }

}
