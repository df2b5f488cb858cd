/*
 * Draws a full-width row of championship tabs from a nullable list held in State, and highlights
 * the tab equal to the selected state with a primary-coloured border and fill. Tapping a tab only
 * passes it to onSelect. This composable never writes selectedTabState, so the caller must update
 * it for the highlight to move. Tabs are matched by data class equality on both id and name, not
 * by reference.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.tabs.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun ValsavioTabsLayout(
    tabsState: State<List<ChampionshipTabViewModel>?> = mutableStateOf(
        listOf(
            ChampionshipTabViewModel(1, "Brasileirão - Série A"),
            ChampionshipTabViewModel(2, "Libertadores")
        )
    ),
    selectedTabState: MutableState<ChampionshipTabViewModel> = mutableStateOf(
        ChampionshipTabViewModel(
            1,
            "Brasileirão - Série A"
        )
    ),
    onSelect: (ChampionshipTabViewModel) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index comes from value equality: with the default list and a selected (2,
        // "Libertadores"), indexOf gives 1, and a null list falls back to 0. The default indicator
        // and divider are emptied, so selection shows only through each tab's colours.
        TabRow(
            selectedTabIndex = tabsState.value?.indexOf(selectedTabState.value) ?: 0,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            backgroundColor = Color.Transparent,
            indicator = {},
            divider = {}
        ) {
            // A null list draws an empty row. On each recomposition, every tab compares itself by
            // value to the selected state.
            tabsState.value?.let { list ->
                list.forEach { tab ->
                    val isSelected = selectedTabState.value == tab
                    // The border is drawn before the clip, so the outline follows the rounded top
                    // corners, and the clip then rounds the rectangular background fill. Selected
                    // tabs use primary for both border and fill; unselected tabs get a
                    // background-coloured border over a surface fill.
                    Tab(
                        selected = isSelected,
                        onClick = { onSelect(tab) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .border(
                                width = 1.dp,
                                color = if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.background,
                                shape = RoundedCornerShape(6.dp, 6.dp, 0.dp, 0.dp)
                            )
                            .clip(RoundedCornerShape(6.dp, 6.dp, 0.dp, 0.dp))
                            .background(
                                color = if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.surface,
                                shape = RectangleShape
                            ),
                        selectedContentColor = MaterialTheme.colors.onPrimary,
                        unselectedContentColor = MaterialTheme.colors.onSurface,
                        text = {
                            Text(
                                text = tab.name,
                                fontSize = 14.sp,
                                style = TextStyles.PrimaryStyle
                            )
                        }
                    )
                }
            }
        }
        // Spans the full width under the row in primary, the same colour as the selected tab's
        // fill.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colors.primary
        )
    }
}

@Preview
@Composable
private fun ValsavioTabsPreview() {
    // Renders the default two-tab list with the first tab selected, inside the app theme so the
    // tabs take its colours.
    ElravexTheme {
        ValsavioTabsLayout()
    }
}
