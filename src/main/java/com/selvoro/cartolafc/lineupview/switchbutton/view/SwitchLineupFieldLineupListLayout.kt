/*
 * Draws a two-icon toggle that switches between a list view and a field view and reports the
 * change through callbacks. The single MutableState is the only source of truth: the click handler
 * writes it, then the icon backgrounds and the accessibility text read it back on recomposition.
 * Callers that need the mode to persist should pass in a state they own.
 */
package com.selvoro.cartolafc.lineupview.switchbutton.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage

/**
 * The caller owns listCheckedState, where true means list view. The toggle writes to it directly,
 * so callers observe the new mode through both the state and the callback.
 */
@Composable
fun SwitchLineupFieldLineupListLayout(
    modifier: Modifier = Modifier,
    listCheckedState: MutableState<Boolean> = mutableStateOf(false),
    onClickField: () -> Unit = {},
    onClickList: () -> Unit = {},
) {
    // Clipping comes before background, so the card colour gets the rounded corners. The 3dp
    // padding sits inside that background and the clickable area.
    Row(
        modifier = modifier.wrapContentHeight().wrapContentWidth()
            .clip(shape = RoundedCornerShape(25))
            .background(color = ElravexColors.cardBackground, shape = RectangleShape)
            .padding(3.dp)
            .clickable(
                onClick = {
                    listCheckedState.value = !listCheckedState.value
                    if (listCheckedState.value) {
                        onClickList()
                    } else {
                        onClickField()
                    }
                }
            ).semantics(mergeDescendants = true) {
                // Merging descendants turns the row into one accessible node, and both images pass
                // a null description. The text names the current mode and the mode a click
                // switches to.
                contentDescription = if (!listCheckedState.value) {
                    "Visualização campinho ativada, clique para mudar para visualização lista"
                } else {
                    "Visualização lista ativada, clique para mudar para visualização campinho"
                }
            },
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This icon gets a translucent highlight only while list view is on and is transparent
        // otherwise. It also uses 10dp padding against the field icon's 8dp.
        ElravexImage(
            R.drawable.icon_in_list_view,
            null,
            Modifier.clip(CircleShape)
                .background(
                    color = if (listCheckedState.value) ElravexColors.highlight.copy(alpha = 0.2f) else Color.Transparent,
                    shape = RectangleShape
                ).fillMaxHeight(1f).aspectRatio(1f).padding(10.dp),
            ContentScale.Inside,
            Alignment.Center,
            ColorFilter.tint(Color.White)
        )
        // This icon is never transparent: it shows the accent colour while list view is on and the
        // translucent highlight otherwise.
        ElravexImage(
            R.drawable.icon_in_field_view,
            null,
            Modifier.clip(CircleShape)
                .background(
                    color = if (listCheckedState.value) ElravexColors.accent else ElravexColors.highlight.copy(
                        alpha = 0.2f
                    ),
                    shape = RectangleShape
                ).fillMaxHeight(1f).aspectRatio(1f).padding(8.dp),
            ContentScale.Inside,
            Alignment.Center,
            ColorFilter.tint(ElravexColors.iconTint)
        )
    }
}
