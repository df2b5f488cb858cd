/*
 * Renders a generic single-choice dropdown: a full-width header row shows the selected entry's
 * label or a placeholder, and tapping it opens a menu of every entry. The open/closed flag and the
 * selected id are MutableStates owned by the caller, so the caller can read or change them from
 * outside. This composable writes them only on header tap, on dismiss and on item choice. A
 * private preview shows one entry already selected.
 */
package com.selvoro.cartolafc.ui.theme.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Selection is tracked by id, not by item, so the caller keeps only a T value; an optional
 * callback receives the whole chosen entry.
 */
@Composable
fun <T> ElravexDropDownMenu(
    modifier: Modifier = Modifier,
    expandedState: MutableState<Boolean>,
    items: List<DropDownMenuItem<T>>,
    selectedIdState: MutableState<T>,
    placeholderText: String = "ESCOLHA UMA DAS OPÇÕES",
    onMenuItemClicked: ((DropDownMenuItem<T>) -> Unit)? = null
) {
    // Matches by id equality; with duplicate ids the first wins, and with no match (stale id or
    // empty list) this is null and the placeholder is shown.
    val item = items.firstOrNull{ it.id == selectedIdState.value }

    // The DropdownMenu below is laid out relative to this Box, so the popup opens anchored to the
    // header row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .wrapContentSize(Alignment.TopStart),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.surface, RectangleShape)
                .fillMaxWidth()
                .clickable { expandedState.value = true },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 6 and 1 split the row width: on a 280dp row the text gets 240dp and the icon
            // 40dp.
            Text(
                text = item?.label ?: placeholderText,
                modifier = Modifier
                    .weight(6f)
                    .padding(16.dp),
                color = MaterialTheme.colors.onSurface,
                style = TextStyles.PrimaryStyle
            )

            // Color.Unspecified draws the drawable with its own colors instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_down),
                contentDescription = "Ver outras opções",
                modifier = Modifier.weight(1f),
                tint = Color.Unspecified
            )
        }

        // widthIn caps the menu at 300dp even though fillMaxWidth asks for the full width.
        DropdownMenu(
            modifier = Modifier
                .fillMaxWidth()
                .widthIn(max = 300.dp)
                .background(MaterialTheme.colors.surface, RectangleShape),
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false }
        ) {
            // The new id is stored and the menu closed before the callback runs, so the callback
            // already sees the updated selection.
            items.forEach { item ->
                DropdownMenuItem(onClick = {
                    selectedIdState.value = item.id
                    expandedState.value = false
                    onMenuItemClicked?.invoke(item)
                }) {
                    Text(
                        text = item.label,
                        color = MaterialTheme.colors.onSurface,
                        style = TextStyles.PrimaryStyle
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    ElravexTheme {
        // The selected id 0 matches the only entry, so the preview shows its label rather than the
        // placeholder.
        ElravexDropDownMenu(
            expandedState = remember { mutableStateOf(false) },
            items = listOf(DropDownMenuItem(0, "TESTE")),
            selectedIdState = remember { mutableStateOf(0) }
        )
    }
}
