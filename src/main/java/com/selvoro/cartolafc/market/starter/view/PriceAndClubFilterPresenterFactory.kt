/*
 * Creates a new SubstituteFilterPresenter on every invoke and returns it as a
 * SubstituteFilterController, so callers depend only on that interface.
 */
package com.selvoro.cartolafc.market.starter.view

import com.selvoro.cartolafc.market.substitute.controller.SubstituteFilterController
import com.selvoro.cartolafc.market.substitute.presenter.SubstituteFilterPresenter

object PriceAndClubFilterPresenterFactory : () -> SubstituteFilterController {
    override fun invoke(): SubstituteFilterController = SubstituteFilterPresenter()
}
