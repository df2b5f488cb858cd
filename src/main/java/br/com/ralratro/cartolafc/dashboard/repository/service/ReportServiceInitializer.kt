/*
 * Acts as a () -> ReportServiceImpl and builds a fresh instance each call.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import br.com.ralratro.cartolafc.report.repository.service.ReportServiceImpl

internal object ReportServiceInitializer : () -> ReportServiceImpl {
    override fun invoke() = ReportServiceImpl()
}
