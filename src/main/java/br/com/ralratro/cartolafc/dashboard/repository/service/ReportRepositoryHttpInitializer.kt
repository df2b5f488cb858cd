/*
 * Function object that returns a new ReportRepositoryHttpImpl on every call.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import br.com.ralratro.cartolafc.report.repository.http.ReportRepositoryHttpImpl

internal object ReportRepositoryHttpInitializer : () -> ReportRepositoryHttpImpl {
    override fun invoke() = ReportRepositoryHttpImpl()
}
