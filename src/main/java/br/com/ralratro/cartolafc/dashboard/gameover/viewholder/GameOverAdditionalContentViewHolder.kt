/*
 * Renders a dashboard row made of one GameOverAdditionalContentComposeView: constructing the
 * holder inflates the layout, adds its root as a child and wraps it in a binding, and bind sets
 * the view's additionalContentItems to the item's additionalContent and its onClick to the
 * holder's.
 */
package br.com.ralratro.cartolafc.dashboard.gameover.viewholder

import databinding.GameOverAdditionalContentBinding
import android.content.Context
import android.view.LayoutInflater
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import com.selvoro.cartolafc.dashboard.gameover.additionalcontent.AdditionalContentItem
import com.selvoro.cartolafc.dashboard.gameover.additionalcontent.GameOverAdditionalContentComposeView
import base.BaseDashboardViewHolder

class GameOverAdditionalContentViewHolder(context: Context) : BaseDashboardViewHolder<DashboardItemVO>(context) {

    /**
     * Passing false as attachToRoot makes inflate return the root rather than this holder, so the
     * cast can target the compose view.
     */
    val binding: GameOverAdditionalContentBinding = LayoutInflater.from(context)
        .inflate(2131558806, this, false)
        .let { rootView ->
            addView(rootView)
            if (rootView == null) {
                throw NullPointerException("rootView")
            }
            val composeView = rootView as GameOverAdditionalContentComposeView
            GameOverAdditionalContentBinding(composeView, composeView)
        }

    var onClick: (item: AdditionalContentItem) -> Unit = { }

    override fun bind(position: Int, item: Any?) {
        (item as DashboardItemVO).run {
            binding.additionalContent.apply {
                additionalContentItems.value = additionalContent
                onClick = this@GameOverAdditionalContentViewHolder.onClick
            }
        }
    }
}
