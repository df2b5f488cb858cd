/*
 * Supplies the lineup status presenter as a function object; each invoke returns a new
 * LineUpStatusPresenterImpl behind the LineUpStatusPresenter type.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.lineupview.presenter.LineUpStatusPresenter
import com.selvoro.cartolafc.lineupview.presenter.LineUpStatusPresenterImpl

internal object FloatingLineUpStatusPresenterProvider : () -> LineUpStatusPresenter {
    override fun invoke(): LineUpStatusPresenter {
        return LineUpStatusPresenterImpl()
    }
}
