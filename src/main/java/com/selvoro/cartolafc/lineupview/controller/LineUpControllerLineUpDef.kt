/*
 * Suspending LineUpController extension that returns the open market lineup from
 * openMarketRepository.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput

suspend fun LineUpController.lineUpDef(): LineUpOpenMarketOutput {
    return openMarketRepository.getLineUp()
}
