/*
 * Renders a row of tabs from an observable list and highlights the one held in a shared selection
 * state. Reading tabsState and selectedTabState during composition makes the row redraw when
 * either changes. Tapping a tab writes it into selectedTabState and then reports it through
 * onSelect. Each tab shows its selection with its own border and fill instead of TabRow's
 * indicator, and a primary-colored divider closes the row.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.tabs.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
fun ValsavioTabsLayout(
    tabsState: State<List<ValsavioTab>?> = mutableStateOf(
        listOf(
            ValsavioTab(1, "Brasileirão - Série A"),
            ValsavioTab(2, "Libertadores")
        )
    ),
    selectedTabState: MutableState<ValsavioTab> = mutableStateOf(ValsavioTab(1, "Brasileirão - Série A")),
    onSelect: (ValsavioTab) -> Unit = { },

    ) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        val tabs = tabsState.value
        // The selected index comes from indexOf on the current list, so a selected tab that is not
        // in the list gives -1, and a null list falls back to 0.
        TabRow(
            selectedTabIndex = tabs?.indexOf(selectedTabState.value) ?: 0,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            backgroundColor = Color.White,
            indicator = { },
            divider = { }
        ) {
            // A null list draws no tabs, which leaves the index fallback of 0 with nothing to
            // point at.
            tabsState.value?.forEach { item: ValsavioTab ->
                val selected = selectedTabState.value == item
                // The top corners are rounded with the same shape for the border and the clip, so
                // the fill stays inside the outline.
                Tab(
                    selected = selected,
                    onClick = {
                        selectedTabState.value = item
                        onSelect(item)
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .border(
                            width = 1.dp,
                            color = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.secondary,
                            shape = RoundedCornerShape(6.dp, 6.dp, 0.dp, 0.dp)
                        )
                        .clip(RoundedCornerShape(6.dp, 6.dp, 0.dp, 0.dp))
                        .background(if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.surface),
                    text = {
                        Text(
                            text = item.name,
                            fontSize = 14.sp,
                            style = ElravexTypography.tabLabel
                        )
                    },
                    selectedContentColor = MaterialTheme.colors.onPrimary,
                    unselectedContentColor = MaterialTheme.colors.onSurface
                )
            }
        }
        // TabRow's own divider and indicator are set to empty above, so this line is the only
        // separator under the tabs.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colors.primary
        )
    }
}

/**
 * With no arguments, the layout uses its default two tabs and selects the first one.
 */
@Preview
@Composable
fun TornezoCenterChampionshipTabsPreview() {
    ElravexTheme {
        ValsavioTabsLayout()
    }
}
