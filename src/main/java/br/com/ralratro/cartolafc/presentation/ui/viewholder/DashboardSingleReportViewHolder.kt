/*
 * Binds a dashboard card that shows a single report. Every field of the item's reportVO is copied
 * onto a CustomViewReport, and then build() is called. Clicks and clean-up are passed on to that
 * view.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewReport

class DashboardSingleReportViewHolder(context: Context) : BaseViewHolder<DashboardItemVO>(context) {
    init {
        inflate(getContext(), R.layout.view_holder_dashboard_single_report, this)
    }

    override fun bind(data: DashboardItemVO, position: Int) {
        val report = data.reportVO

        // build() is called last, so the view renders only after all of its properties are
        // assigned.
        customViewReport.apply {
            type = report.formattedReportType
            imageUrl = report.imageUrl
            title = report.title
            description = report.description
            luckyNumber = report.luckyNumber
            actionText = report.linkText
            actionUrl = report.deepLink
            textColor = report.formattedColor
            build()
        }
    }

    override fun click(onClickListener: View.OnClickListener) {
        // The listener goes to the report's action element, not to the whole card.
        customViewReport.setActionListener(onClickListener)
    }

    override fun cleanUp() {
        // Clean-up is delegated to the report view itself.
        customViewReport.cleanUp()
    }

    private val customViewReport: CustomViewReport by bindView(R.id.view_holder_dashboard_single_report_content)
}
