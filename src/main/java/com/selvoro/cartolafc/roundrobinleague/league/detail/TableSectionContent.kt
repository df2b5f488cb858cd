/*
 * Builds the results-table section of a lazy list, stacked top to bottom: a title row with a help
 * button, an optional warning, an optional header and then the table rows. The warning and header
 * are read from State holders during composition, so a change to either recomposes the section. A
 * row tap passes an Int to the supplied callback. The help click action and the league access
 * action are each built from the activity.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinLeagueTableHeaderLayout
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinLeagueTableLayout
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinLeagueTableWarningLayout
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinLeagueTableHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinTableItemViewModel
import com.selvoro.cartolafc.ui.theme.PrimaryStyle

/**
 * Takes State objects instead of plain values for the warning and header, so reading their values
 * inside invoke subscribes this composition to later updates.
 */
class TableSectionContent(
    private val tableWarningState: State<String?>,
    private val tableHeaderState: State<RoundRobinLeagueTableHeaderViewModel?>,
    private val list: List<RoundRobinTableItemViewModel>,
    private val onClickTableRow: (Int) -> Unit,
    private val activity: RoundRobinLeagueActivity,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.padding(top = 24.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "TABELA DE RESULTADOS",
                    color = MaterialTheme.colors.f(),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = PrimaryStyle,
                )
                // HelpIconClickAction(activity) is passed straight in as onClick, so it must be
                // callable with no arguments, as the other actions here are.
                IconButton(
                    onClick = HelpIconClickAction(activity),
                ) {
                    helpIcon()
                }
            }

            // Drawn only when a warning string is present; when it is null, nothing takes its
            // place above the header.
            tableWarningState.value?.let {
                RoundRobinLeagueTableWarningLayout(text = it)
            }

            // Follows the same null rule: the header appears only once the state holds a view
            // model.
            tableHeaderState.value?.let {
                RoundRobinLeagueTableHeaderLayout(viewModel = it)
            }

            // Rendered even when the list is empty. Row clicks go to onClickTableRow with the Int
            // the layout supplies, and a new TableRowClickAction bound to the activity handles
            // league access.
            RoundRobinLeagueTableLayout(
                items = list,
                onClick = onClickTableRow,
                onAccessLeague = TableRowClickAction(activity),
            )
        }
    }
}
