/*
 * Supplies a new LineupViewModel as the lineup view contract each time it is invoked.
 */
package com.selvoro.cartolafc.lineupview.view

import lineup3.LineupViewModel
import com.selvoro.cartolafc.lineupview.controller.LineupViewContract

/** Provides an instance of Presenter implementation. */
internal object AutomatedLineupPresenterProvider : () -> LineupViewContract {

    override fun invoke(): LineupViewContract = LineupViewModel()

}
