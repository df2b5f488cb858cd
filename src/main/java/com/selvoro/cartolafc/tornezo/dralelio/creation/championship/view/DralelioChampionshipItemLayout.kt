/*
 * Draws one selectable championship row as a radio button followed by a single-line label. Tapping
 * the row or the button calls the same onClick. The row does not keep its own selection state, so
 * the caller must update isSelected in onClick for the mark to move.
 */
package com.selvoro.cartolafc.tornezo.dralelio.creation.championship.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
internal fun DralelioChampionshipItemLayout(
    modifier: Modifier = Modifier,
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // Taps anywhere on the row, including on the label, land here.
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = isSelected,
            onClick = onClick
        )
        // Weight 1f gives the label the width left after the button, so a long name is cut with an
        // ellipsis on one line.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
            text = label,
            color = MaterialTheme.colors.onSurface,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ElravexTypography.subtitle
        )
    }
}
