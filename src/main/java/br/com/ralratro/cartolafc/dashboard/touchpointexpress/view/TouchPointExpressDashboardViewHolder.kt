/*
 * Shows the title and subtitle of an item's TouchPointExpress and makes the whole view clickable
 * through a TouchPointExpressClickListener.
 */
package br.com.ralratro.cartolafc.dashboard.touchpointexpress.view

import android.content.Context
import android.view.View
import android.widget.TextView
import base.BaseViewHolder
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import touchpoint.TouchPointExpress

internal class TouchPointExpressDashboardViewHolder(context: Context) :
    BaseViewHolder<DashboardItemVO>(context) {

    init {
        View.inflate(context, R.layout.view_holder_dashboard_touchpoint_express, this)
    }

    /**
     * These eager lookups work because Kotlin runs the init block above first, in declaration
     * order.
     */
    private val titleView: TextView = findViewById(R.id.title)
    private val subtitleView: TextView = findViewById(R.id.subtitle)

    var onClick: (TouchPointExpress) -> Unit = {}

    override fun bind(position: Int, item: Any?) {
        val touchPointExpress = (item as DashboardItemVO).touchPointExpress

        // With no TouchPointExpress, the text and click listener from an earlier bind are left as
        // they were.
        if (touchPointExpress != null) {
            titleView.text = touchPointExpress.title
            subtitleView.text = touchPointExpress.subtitle

            setOnClickListener(TouchPointExpressClickListener(this, touchPointExpress))
        }
    }
}
