/*
 * Renders a table block from BlockData.BackstageTableData as a centered bold title, a horizontally
 * scrollable grid of text cells, and a small "Fonte:" source line. Before drawing, it finds the
 * longest string in each column. Each cell then lays an invisible copy of that string under its
 * visible text, so every cell in a column gets the same width without measuring. The headerStyle
 * flags choose which edge rows and columns are shaded and bolded. Thin gray lines run under every
 * cell and along the right side of each row's last cell.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import com.dortavik.multicontent.v2.presentation.theme.defaultFontFamily
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.dortavik.multicontent.v2.data.entity.BlockData

/**
 * Reads data.rows[0], so rows must hold at least one row. The first row's length sets how many
 * column widths are computed, and each cell looks up its width text by its own column index.
 */
@Composable
fun BackstageTable(
    data: BlockData.BackstageTableData,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.title,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = defaultFontFamily,
                letterSpacing = (-0.03).em
            ),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Holds one (column index, longest text) pair per column of the first row. For example,
        // rows [["A","Beta"],["Gamma","C"]] give [(0,"Gamma"),(1,"Beta")].
        var biggerTextOnColumn = mutableListOf<Pair<Int, String>>()

        // Walks the column indexes of the first row only; the lambda's side effect fills
        // biggerTextOnColumn.
        data.rows[0].mapIndexed { index, _ ->
            biggerTextOnColumn.add(
                Pair(
                    index,
                    data.rows.maxByOrNull {
                        // A row without a cell at this index counts as length 0. maxByOrNull keeps
                        // the first row among equal lengths, and the final ?: "" covers a missing
                        // winning cell.
                        it.getOrNull(index)?.length ?: 0
                    }?.getOrNull(index) ?: ""
                )
            )
        }

        // The horizontal scroll lets a table wider than the screen keep its natural column widths
        // instead of being squeezed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            data.rows.forEachIndexed { rowIndex, row ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // shouldBePainted is true when the cell sits on an edge whose headerStyle flag
                    // is set. With top = true, every cell of row 0 is shaded and bolded. A null
                    // headerStyle paints nothing.
                    row.forEachIndexed { index, item ->
                        val shouldBePainted =
                            (data.headerStyle?.top == true && rowIndex == 0) || (
                                    data.headerStyle?.bottom == true && rowIndex == data.rows.lastIndex
                                    ) || (
                                    data.headerStyle?.left == true && index == 0
                                    ) || (
                                    data.headerStyle?.right == true && index == row.lastIndex
                                    )

                        // Each cell is its own ConstraintLayout, sized by the invisible infoCell.
                        // The visible text and both dividers are positioned against it.
                        ConstraintLayout {
                            val (
                                tableCell,
                                infoCell,
                                cellLeftDivider,
                                cellRightDivider
                            ) = createRefs()

                            // Invisible copy of the column's longest text, so every cell of a column gets the same width
                            Text(
                                text = biggerTextOnColumn[index].second,
                                modifier = Modifier
                                    .constrainAs(infoCell) {
                                        // The invisible text is always Bold, so the width it
                                        // reserves also fits a bolded header cell holding the same
                                        // text.
                                        top.linkTo(parent.top)
                                        start.linkTo(parent.start)
                                        height = Dimension.value(38.dp)
                                    }
                                    .padding(7.dp),
                                style = TextStyle(
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = defaultFontFamily,
                                    letterSpacing = (-0.015).em,
                                    color = Color.Transparent
                                ),
                            )

                            // Background is applied before padding, so the gray shading fills the
                            // whole 38dp cell, padding included.
                            Text(
                                text = item,
                                modifier = Modifier
                                    .constrainAs(tableCell) {
                                        top.linkTo(parent.top)
                                        // Linking start and end to infoCell with fillToConstraints
                                        // stretches the visible text to the column width, even
                                        // when its own text is shorter.
                                        start.linkTo(infoCell.start)
                                        end.linkTo(infoCell.end)
                                        height = Dimension.value(38.dp)
                                        width = Dimension.fillToConstraints
                                    }
                                    .background(
                                        color = if (shouldBePainted) Color(0xFFEEEEEE) else Color.Transparent,
                                        shape = RectangleShape
                                    )
                                    .padding(7.dp),
                                style = TextStyle(
                                    fontFamily = defaultFontFamily,
                                    fontWeight = if (shouldBePainted) FontWeight.Bold else FontWeight.Normal,
                                    letterSpacing = (-0.015).em
                                )
                            )

                            // The bottom divider sits just under infoCell and spans its width.
                            // Stacked rows thus get a 1dp line between them.
                            Box(
                                modifier = Modifier
                                    .constrainAs(cellLeftDivider) {
                                        top.linkTo(infoCell.bottom)
                                        start.linkTo(infoCell.start)
                                        end.linkTo(infoCell.end)
                                        height = Dimension.value(1.dp)
                                        width = Dimension.fillToConstraints
                                    }
                                    .background(
                                        color = Color.LightGray,
                                        shape = RectangleShape
                                    ),
                            )

                            // The right divider runs from infoCell's top to its bottom, with a
                            // -1dp bottom margin, and sits just past its end edge.
                            Box(
                                modifier = Modifier
                                    .constrainAs(cellRightDivider) {
                                        top.linkTo(infoCell.top)
                                        bottom.linkTo(infoCell.bottom, margin = (-1).dp)
                                        start.linkTo(infoCell.end)
                                        height = Dimension.fillToConstraints
                                        width = Dimension.value(1.dp)
                                        // Only the last cell of each row shows this line. Gone
                                        // removes it from the other cells, and no cell draws a
                                        // left line.
                                        visibility =
                                            if (index == row.size - 1) {
                                                Visibility.Visible
                                            } else {
                                                Visibility.Gone
                                            }
                                    }
                                    .background(
                                        color = Color.LightGray,
                                        shape = RectangleShape
                                    ),
                            )
                        }
                    }
                }
            }
        }



        Spacer(modifier = Modifier.height(16.dp))

        // The source line uses the default start alignment at 12sp, unlike the centered title.
        Text(
            text = "Fonte: ${data.source}",
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = defaultFontFamily,
                letterSpacing = (-0.03).em
            ),
        )
    }
}

/**
 * The preview renders an empty Surface and shows no table.
 */
@Preview
@Composable
fun BackstageTablePreview() {
    Surface(
        content = {
        }
    )
}
