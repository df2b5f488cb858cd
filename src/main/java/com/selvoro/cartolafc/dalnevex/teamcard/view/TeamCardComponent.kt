/*
 * Picks the card layout that matches the runtime subtype of a TeamCardItem and passes the modifier
 * and click listener through unchanged. Only the market layout receives onClickProfile; the
 * maintenance and registration layouts are not given it. A preview wraps the component in
 * ElravexTheme and feeds it items from TeamCardProvider.
 */
package com.selvoro.cartolafc.dalnevex.teamcard.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.selvoro.cartolafc.dalnevex.teamcard.view.component.TeamCardMaintenanceLayout
import com.selvoro.cartolafc.dalnevex.teamcard.view.component.TeamCardMarketLayout
import com.selvoro.cartolafc.dalnevex.teamcard.view.component.TeamCardRegistrationLayout
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import model.MaintenanceItem
import model.MarketItem
import model.RegistrationItem
import model.TeamCardItem

/**
 * clickListener defaults to null and onClickProfile to a no-op, so callers may leave out both.
 */
@Composable
fun TeamCardComponent(
    modifier: Modifier = Modifier,
    item: TeamCardItem,
    clickListener: ClickListener? = null,
    onClickProfile: (clubeId: Int) -> Unit = {}
) {
    // The when is used as a statement, so a TeamCardItem that is none of the three listed types
    // renders nothing here.
    when (item) {
        is MaintenanceItem -> {
            TeamCardMaintenanceLayout(
                modifier = modifier,
                item = item,
                clickListener = clickListener
            )
        }
        is MarketItem -> {
            TeamCardMarketLayout(
                modifier = modifier,
                item = item,
                clickListener = clickListener,
                onClickProfile = onClickProfile
            )
        }
        is RegistrationItem -> {
            TeamCardRegistrationLayout(
                modifier = modifier,
                item = item,
                clickListener = clickListener
            )
        }
    }
}

/**
 * PreviewParameter renders one preview for each value that TeamCardProvider supplies.
 */
@Preview
@Composable
private fun TeamCardPreview(@PreviewParameter(TeamCardProvider::class) viewModel: TeamCardItem) {
    ElravexTheme {
        TeamCardComponent(item = viewModel)
    }
}
