/*
 * Creates a new StatusFilterPresenterImpl per invoke and returns it as a
 * SubstituteStatusController, so each caller gets its own instance.
 */
package com.selvoro.cartolafc.market.starter.view

import com.selvoro.cartolafc.market.substitute.controller.SubstituteStatusController
import com.selvoro.cartolafc.market.substitute.presenter.StatusFilterPresenterImpl

object StatusFilterHeaderPresenterFactory : () -> SubstituteStatusController {
    override fun invoke(): SubstituteStatusController {
        return StatusFilterPresenterImpl()
    }
}
