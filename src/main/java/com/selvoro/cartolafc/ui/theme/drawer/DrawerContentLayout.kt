/*
 * Renders a vertically scrolling drawer body: the caller's header slot first, then one highlight
 * row per highlight item, then each group of menu entries. Each row click closes the drawer on the
 * given coroutine scope and hands the clicked item to the matching callback. What a click does is
 * left entirely to the caller.
 */
package com.selvoro.cartolafc.ui.theme.drawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerHighlightItemLayout
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerItem
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerItemLayout
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerMenuEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun DrawerContentLayout(
    scope: CoroutineScope,
    drawerState: DrawerState,
    header: @Composable ColumnScope.() -> Unit,
    highlights: List<DrawerItem>,
    items: List<List<DrawerMenuEntry>>,
    onClickHighlight: (DrawerItem) -> Unit,
    onClickItem: (DrawerMenuEntry) -> Unit
) {

    // rememberScrollState keeps the scroll position across recompositions, so a menu taller than
    // the drawer can scroll without jumping back to the top.
    Column(
        Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        header()
        highlights.forEach { item ->
            DrawerHighlightItemLayout(item.descriptionRes, item.label, item.icon) {
                // drawerState.close() is launched on the caller's scope, so onClickHighlight runs at
                // once without waiting for it to finish.
                scope.launch { drawerState.close() }
                onClickHighlight(item)
            }
        }
        // A divider is drawn above every group, including the first, so it also separates the
        // highlights from the menu. An empty group still adds a lone divider with no rows under
        // it.
        items.forEach { itemGroup ->
            Divider(Modifier.padding(vertical = 6.dp))
            itemGroup.forEach { item ->
                DrawerItemLayout(item.descriptionRes, item.label, item.icon) {
                    scope.launch { drawerState.close() }
                    onClickItem(item)
                }
            }
        }
    }


}
