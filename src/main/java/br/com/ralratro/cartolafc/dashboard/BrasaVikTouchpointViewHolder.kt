/*
 * Shows a dashboard row whose content is a compose view found after inflating the layout in init;
 * bind hands the item's view model to that view and routes its button to onButtonClick.
 */
package br.com.ralratro.cartolafc.dashboard

import android.content.Context
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view.BrasaVikTouchpointComposeView
import com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view.BrasaVikTouchpointViewModel
import base.BaseDashboardViewHolder

class BrasaVikTouchpointViewHolder(context: Context) :
    BaseDashboardViewHolder<DashboardItemVO>(context) {

    private val composeView: BrasaVikTouchpointComposeView

    var onButtonClick: (brasaVikTouchpointViewModel: BrasaVikTouchpointViewModel) -> Unit =
        { }

    init {
        inflate(context, 2131558838, this)
        composeView = findViewById(R.id.compose_view)
    }

    override fun bind(position: Int, item: Any?) {

        val dashboardItemVO = item as DashboardItemVO
        // With no view model the view keeps the state and click handler from its previous bind.
        dashboardItemVO.brasaVikTouchpointViewModel?.also { viewModel ->
            composeView.model.value = viewModel
            // onButtonClick is read when the button is pressed, so reassigning it after bind still
            // takes effect.
            composeView.onClickButton = { onButtonClick(viewModel) }
        }
    }
}
