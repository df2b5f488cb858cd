/*
 * Shows a row whose only content is an ExpressContestComposeView: the binding property inflates
 * and attaches it once per holder, and bind feeds it the item's expressContestGameOver value and
 * the holder's onClick.
 */
package br.com.ralratro.cartolafc.dashboard.gameover.viewholder

import databinding.ExpressContestBinding
import android.content.Context
import android.view.LayoutInflater
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import com.selvoro.cartolafc.dashboard.gameover.alvolin.ExpressContest
import com.selvoro.cartolafc.dashboard.gameover.alvolin.ExpressContestComposeView
import base.BaseDashboardViewHolder

class DashboardExpressContestViewHolder(context: Context) : BaseDashboardViewHolder<DashboardItemVO>(context) {

    /**
     * attachToRoot is false so inflate returns the layout root itself, which the cast below needs;
     * addView then attaches that root to this holder.
     */
    val binding: ExpressContestBinding = LayoutInflater.from(context)
        .inflate(2131558807, this, false)
        .let { rootView ->
            addView(rootView)
            if (rootView == null) {
                throw NullPointerException("rootView")
            }
            val composeView = rootView as ExpressContestComposeView
            ExpressContestBinding(composeView, composeView)
        }

    var onClick: (item: ExpressContest) -> Unit = { }

    override fun bind(position: Int, item: Any?) {
        (item as DashboardItemVO).run {
            binding.expressItem.apply {
                expressContestItems.value = expressContestGameOver
                // The handler is copied at bind time, so a later change to this holder's onClick
                // reaches the view only on the next bind.
                onClick = this@DashboardExpressContestViewHolder.onClick
            }
        }
    }
}
