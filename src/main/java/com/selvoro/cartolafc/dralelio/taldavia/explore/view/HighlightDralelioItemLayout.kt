/*
 * Renders one highlighted item as a clickable bordered card showing its name, a details line and,
 * depending on its flags, a star icon. The composable reads only name, details, isOwner and
 * isEditorial from the item, while slug and id are not read here. Tapping anywhere on the card
 * calls onClick with no arguments.
 */
package com.selvoro.cartolafc.dralelio.taldavia.explore.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp


import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Every parameter has a default, so it can be called with no arguments, as the preview does. The
 * default item has isOwner false and isEditorial true, so it shows the silver star.
 */
@Composable
fun HighlightDralelioItemLayout(
    modifier: Modifier = Modifier,
    item: HighlightDralelioItemViewModel = HighlightDralelioItemViewModel(
        slug = "",
        name = "Nome do bolao",
        details = "Nome do campeonato | 999 cartoleiros(as)",
        id = 1,
        isOwner = false,
        isEditorial = true
    ),
    onClick: () -> Unit = {}
) {
    // The clickable modifier is on the Surface itself, so the whole card responds to taps,
    // including the 16dp padding the Column adds inside it.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                onClick = { onClick() }
            ),
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.onBackground)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Every child, including the icon, gets
            // 4dp of space between it and the next one.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Name and details are each held to one line and end with an ellipsis when too
                // long, so long text never makes the card taller.
                Text(
                    text = item.name,
                    color = MaterialTheme.colors.onPrimary,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.primaryStyle
                )
                Text(
                    text = item.details,
                    color = MaterialTheme.colors.secondaryVariant,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.titleStyle
                )
                // Owner takes precedence: when both flags are true, only ic_star is drawn. When
                // neither is true, no icon is drawn and the column holds just the two texts.
                when {
                    item.isOwner ->
                        ElravexImage(
                            // Aligned within the enclosing Box, not the Column
                            modifier = with(this@Box) { Modifier.align(Alignment.TopStart) }
                                .size(30.dp),
                            resourceId = R.drawable.ic_star,
                            contentDescription = "Dono do bol\u00e3o",
                        )
                    item.isEditorial ->
                        ElravexImage(
                            modifier = with(this@Box) { Modifier.align(Alignment.TopStart) }
                                .size(30.dp),
                            resourceId = R.drawable.ic_star_silver,
                            contentDescription = "Bol\u00e3o em destaque",
                        )
                }
            }
        }
    }
}
