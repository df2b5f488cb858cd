/*
 * Draws one selectable championship row: a radio button and a single-line label, both wired to the
 * same click callback, with an accessibility description that states the row's place in the list.
 */
package com.selvoro.cartolafc.dralelio.dralelio.creation.championship.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun DralelioChampionshipItemLayout(
    modifier: Modifier = Modifier,
    label: String,
    isSelected: Boolean,
    position: Int,
    size: Int,
    onClick: () -> Unit = { }
) {
    // The whole row is clickable, so tapping the label fires the same onClick as tapping the radio
    // button.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable{ onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection state comes only from isSelected; the button does not toggle itself, so the
        // caller must update the value in onClick.
        RadioButton(
            selected = isSelected,
            onClick = onClick
        )
        // weight(1f) gives the text the width left after the button, so a long label is cut with
        // an ellipsis instead of pushing the row wider; the padding has no start side, so the text
        // sits next to the button.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                .semantics{
                    // position is zero-based, so position 0 with size 5 reads "Item 1 de 5."
                    // followed by the label.
                    this.contentDescription = "Item ${position + 1} de $size. ${label}"
                },
            text = label,
            fontSize = 16.sp,
            color = MaterialTheme.colors.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyles.TitleStyle
        )
    }
}
