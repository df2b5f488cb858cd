/*
 * Shows a vertical list of labeled radio buttons whose selection is kept in a MutableState holding
 * the selected index. Each row reads that state to set its checked look and label color. A click
 * writes the row's index into the state and then fires the optional callback. A null index means
 * no row is selected.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The default state uses neverEqualPolicy, so assigning the already selected index again still
 * counts as a change. Pass your own state to read the choice, since onClick gets no index.
 */
@Composable
fun ElravexRadioGroup(
    modifier: Modifier = Modifier,
    items: List<AnnotatedString> = listOf(),
    selectedItemIndexState: MutableState<Int?> = remember { mutableStateOf<Int?>(null, neverEqualPolicy()) },
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    Column(modifier = modifier) {
        // An empty list gives an empty Column, and an index outside the list selects no row.
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The index is stored before onClick runs, so the callback already sees it:
                // clicking the third row stores 2, then invokes onClick.
                RadioButton(
                    selected = selectedItemIndexState.value == index,
                    onClick = {
                        selectedItemIndexState.value = index
                        onClick?.invoke()
                    },
                    enabled = enabled,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colors.primary,
                        unselectedColor = MaterialTheme.colors.onSurface,
                        disabledColor = MaterialTheme.colors.secondary
                    )
                )

                // Disabled wins over selected: when enabled is false, even the chosen row's label
                // uses secondary.
                val textColor = when {
                    enabled.not() -> MaterialTheme.colors.secondary
                    selectedItemIndexState.value == index -> MaterialTheme.colors.primary
                    else -> MaterialTheme.colors.onSurface
                }
                Text(
                    text = item,
                    modifier = Modifier.wrapContentHeight().align(Alignment.CenterVertically),
                    color = textColor,
                    fontSize = 14.sp,
                    style = TextStyles.TitleStyle
                )
            }
        }
    }
}
