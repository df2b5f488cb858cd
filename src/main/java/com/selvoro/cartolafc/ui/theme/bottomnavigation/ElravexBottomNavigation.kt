package com.selvoro.cartolafc.ui.theme.bottomnavigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.Role

/**
 * One tab of the bottom bar: an equal share of the row that selects on click, with the icon above
 * its label as BottomNavigationMeasurePolicy places them. The label always shows.
 */
@Composable
fun RowScope.ElravexBottomNavigation(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    label: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier
) {
    Box(
        modifier.weight(1f).selectable(selected = selected, onClick = onClick, role = Role.Tab),
        contentAlignment = Alignment.Center
    ) {
        Layout(
            content = {
                Box(Modifier.layoutId("icon")) { icon() }
                if (label != null) {
                    Box(Modifier.layoutId("label")) { label() }
                }
            },
            measurePolicy = BottomNavigationMeasurePolicy(label, 1f)
        )
    }
}
