/*
 * Draws one selectable classic-league row: a logo, the league name and position, an optional "Sem
 * capitão" marker and a round checkbox. The row keeps no selection of its own. It reads and writes
 * the caller's `selectedIdListLeague`, so rows given the same list share one selection. Default
 * arguments let the row render alone, which the preview at the end relies on.
 */
package com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.lordetia

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ThemeFontFamily
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * When no list is passed, the remembered snapshot list makes the selection local to this row.
 * Reads of a snapshot state list are observed, so adding or removing an id recomposes the row and
 * updates `isChecked`.
 */
@Composable
fun LordeTiaItemLayout(
    lordeTia: LordeTia = LordeTia(
        idLeague = 1,
        imageUrl = "",
        nameLeague = "O Mundo dos Sonhos de Arietty United",
        positionLeague = 55,
    ),
    selectedIdListLeague: MutableList<Int> = remember { mutableStateListOf() }
) {
    // Checked state is derived on every composition from list membership. For example, with the
    // list [1, 7] and idLeague 7 the row shows as checked.
    val isChecked = selectedIdListLeague.contains(lordeTia.idLeague)
    val colors = MaterialTheme.colors
    Box(
        modifier = Modifier
            .background(
                color = colors.onPrimary,
                shape = RectangleShape
            )
    ) {
        // Box stacks its children from the top-start corner and draws later children on top. This
        // 40dp image therefore sits under the top-left of the Row that follows.
        if (lordeTia.isCredit) {
            ElravexImage(
                R.drawable.left_view,
                null,
                Modifier.size(40.dp)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ElravexImageFromUrl(
                lordeTia.imageUrl,
                null,
                Modifier.size(60.dp)
            )
            // The weight gives this column whatever width remains after the 60dp logo, the 40dp
            // checkbox and the 8dp gaps. The name below is therefore cut off rather than pushing
            // the checkbox away.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Clássica",
                    fontSize = 12.sp,
                    fontFamily = ThemeFontFamily.regular,
                    color = colors.onSurface
                )
                // Long league names are held to one line and end with an ellipsis.
                Text(
                    text = lordeTia.nameLeague,
                    color = colors.onSurface,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ElravexTypography.textStyle
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconWithText(
                        iconResId = R.drawable.trofeu,
                        text = lordeTia.positionLeague.toString()
                    )
                    // The separator and the "Sem capitão" marker appear only when `hasCaptain` is
                    // false.
                    if (!lordeTia.hasCaptain) {
                        Text(
                            text = "|",
                            color = colors.primary
                        )
                        IconWithText(
                            iconResId = R.drawable.down_arrow,
                            text = "Sem capitão"
                        )
                    }
                }
            }
            // The select branch adds the id only if it is absent, so the list holds each id at
            // most once. Every other change removes the id by value, because `remove` on a
            // `MutableList<Int>` takes an element.
            Checkbox(
                checked = isChecked,
                onCheckedChange = {
                    if (it && !selectedIdListLeague.contains(lordeTia.idLeague)) {
                        selectedIdListLeague.add(lordeTia.idLeague)
                    } else {
                        selectedIdListLeague.remove(lordeTia.idLeague)
                    }
                },
                modifier = Modifier
                    .size(40.dp)
                    .drawBehind {
                        // Filled ring when checked, outlined circle otherwise
                        if (isChecked) {
                            // The checked look is three circles drawn behind the checkbox. In a
                            // 40dp box the radius is 20dp. First comes a primary disc of radius
                            // 20dp.
                            drawCircle(
                                color = colors.primary,
                                radius = size.minDimension / 2
                            )
                            // A surface disc 2dp smaller, radius 18dp, leaves a 2dp primary ring
                            // around the edge.
                            drawCircle(
                                color = colors.surface,
                                radius = size.minDimension / 2 - 2.dp.toPx()
                            )
                        }
                        // When checked, this draws a filled primary dot of radius 20 − 6 = 14dp.
                        // When unchecked, it is the only circle: a 2dp onSurface outline of radius
                        // 20dp.
                        drawCircle(
                            color = if (isChecked) colors.primary else colors.onSurface,
                            radius = if (isChecked) size.minDimension / 2 - 6.dp.toPx() else size.minDimension / 2,
                            style = if (!isChecked) Stroke(width = 2.dp.toPx()) else Fill
                        )
                    }
                    .padding(4.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = if (isChecked) colors.primary else colors.surface,
                    uncheckedColor = if (isChecked) colors.primary else colors.surface,
                    checkmarkColor = if (isChecked) colors.primary else colors.surface
                )
            )
        }
    }
}

/**
 * Shows a small icon followed by its text. The 12dp and 12sp defaults match the size of the
 * "Clássica" label.
 */
@Composable
fun IconWithText(@DrawableRes iconResId: Int, text: String, iconSize: Dp = 12.dp, fontSize: TextUnit = 12.sp) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ElravexImage(
            iconResId,
            null,
            Modifier.size(iconSize)
        )
        Text(
            text = text,
            color = MaterialTheme.colors.onSurface,
            fontSize = fontSize,
            fontFamily = ThemeFontFamily.regular,
        )
    }
}

@Preview
@Composable
fun ItemLordeTiaLayoutPreview() {
    // The theme wrapper supplies the `MaterialTheme.colors` that the row reads.
    ElravexTheme {
        // The preview renders the sample league from the default arguments with an empty
        // selection.
        LordeTiaItemLayout()
    }
}
