/*
 * Shows one report card. bindData copies the item's report fields into the CustomViewReport and
 * then calls its bind. Clicks go to the view's action listener rather than to the holder itself,
 * and cleanUp clears the view's image.
 */
package br.com.ralratro.cartolafc.dashboard

import android.content.Context
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import br.com.ralratro.cartolafc.report.CustomViewReport
import holder.BaseViewHolder

class DashboardSingleReportViewHolder(context: Context) : BaseViewHolder<DashboardItemVO>(context) {

    private val customViewReport by lazy {
        findViewById<CustomViewReport>(R.id.dashboard_single_report_view_holder_content)
    }

    init {
        inflate(context, R.layout.component_app_dashboard_single_report, this)
    }

    override fun bind(position: Int, data: DashboardItemVO) {
        bindData(data)
    }

    override fun setClickListener(listener: OnClickListener) {
        customViewReport.setActionListener(listener)
    }

    override fun cleanUp() {
        customViewReport.clearImage()
    }

    fun bindData(data: DashboardItemVO) {
        customViewReport.run {
            val reportVO = data.reportVO
            type = reportVO.formattedReportType
            imageUrl = reportVO.imageUrl
            title = reportVO.title
            description = reportVO.description
            luckyNumber = reportVO.luckyNumber
            actionText = reportVO.linkText
            actionUrl = reportVO.deepLink
            textColor = reportVO.formattedColor
            // bind is called only after every property above is assigned, so it reads this item's
            // values rather than those of a previous item.
            bind()
        }
    }
}
