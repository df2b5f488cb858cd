/*
 * Shows a dashboard entry for several reports. `bind` writes the item's report count into the
 * visible info text and into the root layout's content description. `click` sends taps on that
 * root to the given listener.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO

class DashboardMultiplesReportsViewHolder(context: Context) : BaseViewHolder<DashboardItemVO>(context) {
    private val textViewInfo: AppCompatTextView by bindView(R.id.view_holder_dashboard_multiples_reports_info)
    private val constraintLayout: ConstraintLayout by bindView(R.id.view_holder_dashboard_multiples_reports_content_root)

    /**
     * Inflates the layout into this view, so the ids looked up by the fields above exist before
     * `bind` or `click` use them.
     */
    init {
        inflate(context, R.layout.view_holder_dashboard_multiples_reports, this)
    }

    override fun bind(data: DashboardItemVO, position: Int) {
        // The same count fills both strings, so a screen reader announces the number the text
        // shows. The `position` argument is not read.
        textViewInfo.text = context.getString(
            R.string.view_holder_dashboard_multiples_reports_info,
            data.getReportsQuantity()
        )
        constraintLayout.contentDescription = context.getString(
            R.string.view_holder_dashboard_multiples_reports_content_description,
            data.getReportsQuantity()
        )
    }

    override fun click(onClickListener: View.OnClickListener) {
        constraintLayout.setOnClickListener(onClickListener)
    }
}
