/*
 * Works as a no-argument factory that returns a new DralelioHeaderPresenter on each invocation.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import app.dralelio.DralelioHeaderPresenter

internal object HeaderStateHolderInitializer : () -> DralelioHeaderPresenter {

    override fun invoke() = DralelioHeaderPresenter()
}
