/*
 * Displays one ReportVO by copying its fields onto the CustomViewReport in the inflated layout and
 * then building that view. click and cleanUp both delegate to the same view, so the action
 * listener and the teardown are handled there.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewReport

class ReportsViewHolder(context: Context) : BaseViewHolder<ReportVO>(context) {

    private val customViewReport: CustomViewReport by bindView(R.id.view_holder_report_content_root)

    init {
        inflate(context, R.layout.view_holder_report, this)
    }

    /**
     * super.bind runs first, and every property is assigned before build, so build sees the
     * complete set of values for this report.
     */
    override fun bind(reportVO: ReportVO, position: Int) {
        super.bind(reportVO, position)
        customViewReport.apply {
            type = reportVO.formattedReportType
            imageUrl = reportVO.imageUrl
            title = reportVO.title
            description = reportVO.description
            luckyNumber = reportVO.luckyNumber
            actionText = reportVO.linkText
            actionUrl = reportVO.deepLink
            textColor = reportVO.formattedColor

            build()
        }
    }

    override fun click(onClickListener: View.OnClickListener) {
        customViewReport.setActionListener(onClickListener)
    }

    override fun cleanUp() {
        customViewReport.cleanUp()
    }
}
