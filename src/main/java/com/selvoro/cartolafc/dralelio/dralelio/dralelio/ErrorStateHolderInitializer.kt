/*
 * Returns a new ErrorReporterImpl, typed as ErrorReporter, on each invocation.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import app.error3.ErrorReporter
import app.error3.ErrorReporterImpl

internal object ErrorStateHolderInitializer : () -> ErrorReporter {

    override fun invoke() = ErrorReporterImpl()
}
