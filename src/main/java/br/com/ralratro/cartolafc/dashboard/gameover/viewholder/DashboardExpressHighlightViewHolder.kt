/*
 * Displays a dashboard row built from one ExpressHighlightComposeView, inflated and attached when
 * the binding property initialises; each bind sets its highlights state to the item's
 * expressHighlightGameOver and its onItemClick to this holder's onClick.
 */
package br.com.ralratro.cartolafc.dashboard.gameover.viewholder

import android.content.Context
import android.view.LayoutInflater
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import com.selvoro.cartolafc.dashboard.gameover.expresshighlight.ExpressHighlightComposeView
import com.selvoro.cartolafc.dashboard.gameover.expresshighlight.ExpressHighlightItem
import viewbinding.ExpressHighlightBinding
import base.BaseDashboardViewHolder

class DashboardExpressHighlightViewHolder(context: Context) : BaseDashboardViewHolder<DashboardItemVO>(context) {

    val binding: ExpressHighlightBinding = LayoutInflater.from(context)
        .inflate(2131558808, this, false)
        .let { rootView ->
            addView(rootView)
            if (rootView == null) {
                throw NullPointerException("rootView")
            }
            // Throws ClassCastException unless the layout's root view is an
            // ExpressHighlightComposeView.
            val composeView = rootView as ExpressHighlightComposeView
            ExpressHighlightBinding(composeView, composeView)
        }

    var onClick: (item: ExpressHighlightItem) -> Unit = { }

    override fun bind(position: Int, item: Any?) {
        (item as DashboardItemVO).run {
            binding.expressHighlight.apply {
                highlights.value = expressHighlightGameOver
                // Copies the current holder handler; assigning onClick after bind has no effect
                // until the holder is bound again.
                onItemClick = this@DashboardExpressHighlightViewHolder.onClick
            }
        }
    }
}
