/*
 * Shows a dashboard card that gives the number of reports. bindData formats the item's
 * reportsQuantity into both the visible message and the content description of the container, so
 * the accessibility text gives the same count as the screen.
 */
package br.com.ralratro.cartolafc.dashboard

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import holder.BaseViewHolder

class DashboardMultiplesReportsViewHolder(context: Context) : BaseViewHolder<DashboardItemVO>(context) {

    private val textViewInfo by lazy {
        findViewById<AppCompatTextView>(R.id.dashboard_multiples_reports_view_holder_message)
    }
    private val constraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.dashboard_multiples_reports_view_holder_content)
    }

    init {
        inflate(context, R.layout.component_app_dashboard_multiples_reports, this)
    }

    override fun bind(position: Int, data: DashboardItemVO) {
        bindData(data)
    }

    /**
     * The whole content container takes the click, not only the message text.
     */
    override fun setClickListener(listener: OnClickListener) {
        constraintLayout.setOnClickListener(listener)
    }

    fun bindData(data: DashboardItemVO) {
        textViewInfo.text = context.getString(R.string.dashboard_multiples_reports_view_holder_message, data.reportsQuantity)
        constraintLayout.contentDescription = context.getString(R.string.dashboard_multiples_reports_view_holder_content_description, data.reportsQuantity)
    }
}
