/*
 * Draws a horizontal tab row with one tab per entry and highlights the tab whose index is held in
 * a shared mutable state. Clicking a tab writes its index into that state and then tells the
 * caller which tab was chosen. A caller can pass its own state to read or set the selection from
 * outside; otherwise a remembered state starting at 0 is used. A preview shows the default two
 * tabs inside the app theme.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.tabs.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * The selected index must stay within the tabs list, so an empty list or an index past its end
 * fails when the row is drawn.
 */
@Composable
fun TornezoCenterTabsLayout(
    modifier: Modifier = Modifier,
    tabs: List<TornezoCenterTab> = listOf(
        TornezoCenterTab("Palpites"),
        TornezoCenterTab("Bolões")
    ),
    selectedTabIndexState: MutableState<Int> = remember { mutableStateOf(0) },
    onClickTab: (TornezoCenterTab) -> Unit = { }
) {

    TabRow(
        selectedTabIndex = selectedTabIndexState.value,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        backgroundColor = MaterialTheme.colors.primary,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedTabIndexState.value]),
                color = MaterialTheme.colors.onPrimary
            )
        },
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = (index == selectedTabIndexState.value),
                onClick = remember(selectedTabIndexState, index, onClickTab, tab) {
                    {
                        selectedTabIndexState.value = index
                        // The state is updated first, so a callback that reads it already sees the
                        // new index.
                        onClickTab(tab)
                    }
                },
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                text = {
                    Text(
                        text = tab.title,
                        fontSize = 14.sp,
                        style = ElravexTypography.tabLabel
                    )
                },
                selectedContentColor = MaterialTheme.colors.onPrimary,
                unselectedContentColor = MaterialTheme.colors.onSecondary
            )
        }
    }

}

@Preview
@Composable
fun TornezoCenterTabsPreview() {
    // The theme provides the colors that the tab row reads from MaterialTheme.
    ElravexTheme {
        TornezoCenterTabsLayout()
    }
}
