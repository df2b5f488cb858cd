/*
 * Returns an ErrorPresenter built with the Builder's default settings on each invocation.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import app.error2.ErrorPresenter

internal object ErrorPresenterInitializer : () -> ErrorPresenter {

    override fun invoke() = ErrorPresenter.Builder().build()
}
