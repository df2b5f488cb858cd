/*
 * Creates a new SubstituteSelectionPresenter on each invoke and returns it as a
 * SubstituteSelectionController, so callers see only that interface.
 */
package com.selvoro.cartolafc.market.starter.view

import com.selvoro.cartolafc.market.substitute.controller.SubstituteSelectionController
import com.selvoro.cartolafc.market.substitute.presenter.SubstituteSelectionPresenter

object SortHeaderPresenterFactory : () -> SubstituteSelectionController {
    override fun invoke(): SubstituteSelectionController {
        return SubstituteSelectionPresenter()
    }
}
