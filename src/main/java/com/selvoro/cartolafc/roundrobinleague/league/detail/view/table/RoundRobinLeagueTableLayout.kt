/*
 * Draws a league standings table in Jetpack Compose in two forms, both reading the same
 * RoundRobinTableItemViewModel fields. RoundRobinLeagueTableLayout stacks a header, one clickable
 * row per item, an optional expand toggle and a legend between DashedDivider lines. It can
 * collapse to its first expansionCount rows, and it keeps the expanded flag itself.
 * RoundRobinLeagueScrollableTableLayout splits each item across three side-by-side columns:
 * variance, ranking and crest fixed on the left, then a horizontally scrolling area holding a
 * pinned name column and the statistic columns. Those columns stay level only because each one
 * lays out a headerHeight header and then one rowHeight row per item, in list order.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.BodyStyle
import com.selvoro.cartolafc.ui.theme.CaptionStyle
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexUrlImage
import com.selvoro.cartolafc.ui.theme.HeadlineStyle
import com.selvoro.cartolafc.ui.theme.LabelStyle

/**
 * Divider line with a dashed pattern.
 * @param modifier Modifier to customize the layout.
 * @param color Color of the divider line.
 */
@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onBackground
) {
    // The canvas is one dp tall and the line runs along its top edge at y = 0 with the default
    // stroke width, so the divider is a thin rule spanning whatever width the parent gives it.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp)
    ) {
        // Dash and gap lengths are pixels, not dp, because draw scope coordinates are pixels. The
        // pattern therefore repeats every 14 px, so a 700 px wide divider shows 50 dashes, and the
        // dashes look physically shorter on denser screens.
        val dashWidth = 7f
        val intervalWidth = 7f

        // A phase of 0 starts the pattern with a full dash at the left edge; the intervals array
        // must hold an even count of on and off lengths.
        drawLine(
            color = color,
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = size.width, y = 0f),
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashWidth, intervalWidth),
                phase = 0f
            )
        )
    }
}

/**
 * Table layout for round-robin league.
 * @param items List of items to be displayed in the table.
 * @param firstColumnWidth Width of the first column.
 * @param smallerColumnWidth Width of smaller columns for some information.
 * @param lastColumnWidth Width of the last column.
 * @param headerHeight Height of the header.
 * @param rowHeight Height of each row.
 * @param expansionCount Number of rows shown while the table is collapsed; longer lists show the expand button
 * @param onClickTableRow Callback for when a table row is clicked.
 * @param onClickExpand Callback for when the expand button is clicked.
 */
@Composable
fun RoundRobinLeagueTableLayout(
    items: List<RoundRobinTableItemViewModel> = listOf(
        RoundRobinTableItemViewModel(
            id = 10,
            variance = "1",
            varianceIconResId = 2131231676,
            ranking = "99º",
            crestUrl = "",
            teamName = "Boa Timei FC",
            showProFlag = true,
            playerName = "Carlos Mendes",
            score = "12",
            victories = "4",
            draws = "0",
            defeats = "0",
            elravexScore = "2",
            isHighlighted = false
        ),
        RoundRobinTableItemViewModel(
            id = 11,
            variance = "99",
            varianceIconResId = 2131231665,
            ranking = "99º",
            crestUrl = "",
            teamName = "IAV Westphalen CC",
            showProFlag = false,
            playerName = "Rafael Souza",
            score = "10",
            victories = "3",
            draws = "1",
            defeats = "0",
            elravexScore = "1",
            isHighlighted = true
        ),
        RoundRobinTableItemViewModel(
            id = 12,
            variance = null,
            varianceIconResId = null,
            ranking = "99º",
            crestUrl = "",
            teamName = "Same Timei FC",
            showProFlag = false,
            playerName = "Pedro Almeida",
            score = "999",
            victories = "999",
            draws = "999",
            defeats = "999",
            elravexScore = "9999.99",
            isHighlighted = false
        ),
        RoundRobinTableItemViewModel(
            id = 12,
            variance = null,
            varianceIconResId = null,
            ranking = "4º",
            crestUrl = "",
            teamName = "Same Timei FC",
            showProFlag = false,
            playerName = "Pedro Almeida",
            score = "999",
            victories = "999",
            draws = "999",
            defeats = "999",
            elravexScore = "8888.88",
            isHighlighted = false
        ),
        RoundRobinTableItemViewModel(
            id = 12,
            variance = null,
            varianceIconResId = null,
            ranking = "5º",
            crestUrl = "",
            teamName = "Same Timei FC",
            showProFlag = false,
            playerName = "Pedro Almeida",
            score = "999",
            victories = "999",
            draws = "999",
            defeats = "999",
            elravexScore = "777.77",
            isHighlighted = false
        ),
        RoundRobinTableItemViewModel(
            id = 12,
            variance = null,
            varianceIconResId = null,
            ranking = "6º",
            crestUrl = "",
            teamName = "Same Timei FC",
            showProFlag = false,
            playerName = "Pedro Almeida",
            score = "999",
            victories = "999",
            draws = "999",
            defeats = "999",
            elravexScore = "66.66",
            isHighlighted = false
        ),
        RoundRobinTableItemViewModel(
            id = 12,
            variance = null,
            varianceIconResId = null,
            ranking = "7º",
            crestUrl = "",
            teamName = "Same Timei FC",
            showProFlag = false,
            playerName = "Pedro Almeida",
            score = "999",
            victories = "999",
            draws = "999",
            defeats = "999",
            elravexScore = "5.55",
            isHighlighted = false
        )
    ),
    firstColumnWidth: Float = 94f,
    smallerColumnWidth: Float = 25f,
    lastColumnWidth: Float = 50f,
    headerHeight: Float = 40f,
    rowHeight: Float = 50f,
    expansionCount: Int = 5,
    onClickTableRow: (Int) -> Unit = {},
    onClickExpand: (Boolean) -> Unit = {}
) {
    // Header, rows, toggle and legend are stacked top to bottom; the toggle row and legend wrap
    // their content, so the horizontal alignment centers them.
    Column(
        modifier = Modifier.background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Dividers sit above and below the header, and a third one separates the rows and toggle
        // from the legend.
        DashedDivider()
        // The header is removed from the accessibility tree as a whole, so its abbreviations are
        // not read out as a row; each data cell carries its own spoken description instead.
        Row(
            modifier = Modifier
                .height(headerHeight.dp)
                .padding(horizontal = 8.dp)
                .clearAndSetSemantics { },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This label spans firstColumnWidth, the same width as the variance, ranking and crest
            // block in each data row, so it sits over that block.
            Text(
                text = "TIMES",
                modifier = Modifier
                    .width(firstColumnWidth.dp),
                style = HeadlineStyle,
                fontSize = 12.sp,
                color = MaterialTheme.colors.onSurface
            )
            // The weighted spacer takes whatever width the fixed columns leave, mirroring the
            // weighted name column in the data rows; without it the statistic labels would shift
            // left, out of line with their values.
            Box(modifier = Modifier
                .height(headerHeight.dp)
                .weight(1f)) {}
            // Header cells use the same widths as the cells below: smallerColumnWidth for P, V, E
            // and D and lastColumnWidth for PC. Changing a width here without changing the
            // matching row cell breaks the alignment.
            Text(
                text = "P",
                modifier = Modifier.width(smallerColumnWidth.dp).semantics { contentDescription = "Pontos" },
                textAlign = TextAlign.Center,
                style = HeadlineStyle,
                fontSize = 12.sp,
                color = MaterialTheme.colors.onSurface
            )
            Text(
                text = "V",
                modifier = Modifier.width(smallerColumnWidth.dp).semantics { contentDescription = "Vitórias" },
                textAlign = TextAlign.Center,
                style = HeadlineStyle,
                fontSize = 12.sp,
                color = MaterialTheme.colors.onSurface
            )
            Text(
                text = "E",
                modifier = Modifier.width(smallerColumnWidth.dp).semantics { contentDescription = "Empates" },
                textAlign = TextAlign.Center,
                style = HeadlineStyle,
                fontSize = 12.sp,
                color = MaterialTheme.colors.onSurface
            )
            Text(
                text = "D",
                modifier = Modifier.width(smallerColumnWidth.dp).semantics { contentDescription = "Derrotas" },
                textAlign = TextAlign.Center,
                style = HeadlineStyle,
                fontSize = 12.sp,
                color = MaterialTheme.colors.onSurface
            )
            Text(
                text = "PC",
                modifier = Modifier.width(lastColumnWidth.dp)
                    .semantics { contentDescription = "Pontuação no Elravex" },
                textAlign = TextAlign.Center,
                style = HeadlineStyle,
                fontSize = 12.sp,
                color = MaterialTheme.colors.onSurface
            )
        }
        DashedDivider()

        // With the defaults, seven items against an expansionCount of 5 make the table expandable;
        // a list of 5 or fewer items is never expandable and gets no toggle.
        val expandable = items.size > expansionCount
        // Held in remember, the flag survives recomposition while this composable stays in the
        // composition and starts collapsed each time it enters. The row visibility, the toggle
        // label and the arrow rotation all read it.
        val expandedState = remember { mutableStateOf(false) }
        // Every item is composed even while collapsed, and visibility alone decides what shows. An
        // item is visible when the table is not expandable, when it is expanded, or when its index
        // is below expansionCount. With 7 items and a count of 5, indices 0 to 4 show while
        // collapsed, and 5 and 6 appear after expanding.
        items.forEachIndexed { index, item ->
            AnimatedVisibility(!expandable || expandedState.value || index < expansionCount) {
                // A highlighted item gets the primary color behind the whole row, while others
                // draw no background. A click reports item.id, not the list index, and the
                // clickable area includes the 8 dp padding because clickable comes before padding.
                Row(
                    modifier = Modifier
                        .height(rowHeight.dp)
                        .background(
                            if (item.isHighlighted) MaterialTheme.colors.primary else Color.Unspecified
                        )
                        .clickable { onClickTableRow(item.id) }
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fixed-width block holding the 25 dp variance slot, the ranking text and the
                    // 33 dp crest, laid out left to right.
                    Row(
                        modifier = Modifier.width(firstColumnWidth.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The variance slot is excluded from accessibility, so neither the number
                        // nor the icon is announced; it right-aligns its content so variance texts
                        // of any length end at the same edge.
                        Row(
                            modifier = Modifier
                                .width(25.dp)
                                .clearAndSetSemantics { },
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Without a variance, or without its icon, a small dot is drawn instead
                            item.variance?.takeIf { item.varianceIconResId != null }?.let {
                                // For an item with variance "1" and an icon id, this shows "1"
                                // followed by the icon. For the third default item, whose variance
                                // and icon id are both null, the chain yields null and the dot
                                // branch runs.
                                Text(
                                    text = it,
                                    style = BodyStyle,
                                    fontSize = 11.sp,
                                    color = MaterialTheme.colors.onBackground
                                )
                                // This call is the last expression of the outer let, which runs only
                                // when the icon id is present, so the elvis branch draws the dot
                                // only in place of the variance text.
                                item.varianceIconResId?.let { iconResId ->
                                    ElravexImage(
                                        resId = iconResId,
                                        contentDescription = null,
                                        modifier = Modifier.padding(start = 4.dp)
                                    )
                                }
                            } ?: Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 5.dp)
                            ) {
                                // The dot is a 6 dp square, centered in the slot after 5 dp of
                                // horizontal padding and colored like the variance text.
                                Box(
                                    modifier = Modifier
                                        .size(6.dp)
                                        .background(MaterialTheme.colors.onBackground)
                                        .align(Alignment.Center)
                                ) {}
                            }
                        }
                        // Ranking is held to one line in 24 dp and ends with an ellipsis when
                        // longer, so a long ranking is cut rather than widening the block.
                        Text(
                            text = item.ranking,
                            modifier = Modifier
                                .padding(start = 12.dp, end = 8.dp)
                                .width(24.dp),
                            style = LabelStyle,
                            fontSize = 14.sp,
                            color = MaterialTheme.colors.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The crest is loaded from item.crestUrl with item.crestPlaceholderResId
                        // passed as its placeholder; it has no description, and the team name
                        // comes from the text beside it.
                        ElravexUrlImage(
                            url = item.crestUrl,
                            contentDescription = null,
                            modifier = Modifier.size(33.dp),
                            placeholderResId = item.crestPlaceholderResId
                        )
                    }
                    // The weighted name column takes all width left after the fixed block and the
                    // five statistic cells, so long names are ellipsized instead of pushing the
                    // statistics out of the row.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 4.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // Team name and player name are each held to one line with an ellipsis, so
                        // neither wraps inside the fixed row height.
                        Text(
                            text = item.teamName,
                            style = HeadlineStyle,
                            fontSize = 12.sp,
                            color = MaterialTheme.colors.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The pro badge and player name share a row 4 dp apart; without the badge,
                        // the name starts flush left.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            if (item.showProFlag) {
                                ElravexImage(
                                    resId = R.drawable.ic_pro,
                                    contentDescription = "Cartoleiro pro"
                                )
                            }
                            Text(
                                text = item.playerName,
                                modifier = Modifier,
                                style = CaptionStyle,
                                fontSize = 12.sp,
                                color = MaterialTheme.colors.onBackground,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                    // Each statistic cell has a spoken description built from its value and a
                    // Portuguese word, so a score of "12" is read as "12 pontos". Score uses
                    // LabelStyle, and the other statistics use BodyStyle.
                    Text(
                        text = item.score,
                        modifier = Modifier.width(smallerColumnWidth.dp)
                            .semantics { contentDescription = "${item.score} pontos" },
                        textAlign = TextAlign.Center,
                        style = LabelStyle,
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                    Text(
                        text = item.victories,
                        modifier = Modifier.width(smallerColumnWidth.dp)
                            .semantics { contentDescription = "${item.victories} vitórias" },
                        textAlign = TextAlign.Center,
                        style = BodyStyle,
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                    Text(
                        text = item.draws,
                        modifier = Modifier.width(smallerColumnWidth.dp)
                            .semantics { contentDescription = "${item.draws} empates" },
                        textAlign = TextAlign.Center,
                        style = BodyStyle,
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                    Text(
                        text = item.defeats,
                        modifier = Modifier.width(smallerColumnWidth.dp)
                            .semantics { contentDescription = "${item.defeats} derrotas" },
                        textAlign = TextAlign.Center,
                        style = BodyStyle,
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                    // The last cell uses lastColumnWidth, 50 dp by default and twice a smaller
                    // column, giving room to values such as "9999.99"; the PC header label uses
                    // the same width.
                    Text(
                        text = item.elravexScore,
                        modifier = Modifier.width(lastColumnWidth.dp)
                            .semantics { contentDescription = "${item.elravexScore} pontuação no Elravex" },
                        textAlign = TextAlign.Center,
                        style = BodyStyle,
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                }
            }
        }
        // The toggle row exists only for expandable lists, so a short list shows no button and
        // onClickExpand is never called.
        if (expandable) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable {
                        // onClickExpand receives the state before the toggle: false when the user
                        // is expanding and true when collapsing. Swapping these two lines would
                        // invert the value the caller sees.
                        onClickExpand(expandedState.value)
                        expandedState.value = !expandedState.value
                    }
                    .padding(16.dp)
            ) {
                // The label follows the new state on the next recomposition: collapsed shows the
                // expand text and expanded shows the reduce text.
                Text(
                    text = if (expandedState.value) "REDUZIR TABELA" else "EXPANDIR TABELA",
                    style = HeadlineStyle,
                    fontSize = 12.sp,
                    color = MaterialTheme.colors.secondary
                )
                // The angle read by the rotate modifier is kept in its own state; the Animatable
                // below only writes to it, starting from 0 so the arrow first appears unrotated.
                val currentRotationState = remember { mutableStateOf(0f) }
                val rotation = remember { Animatable(currentRotationState.value) }
                // Keyed on the expanded flag, this effect restarts on each toggle, cancels any
                // unfinished animation and animates from the current angle: to -180 degrees when
                // expanding and back to 0 when collapsing. The block given to animateTo runs every
                // frame and copies the animated value into the state, which recomposes the image
                // with the new rotation.
                LaunchedEffect(expandedState.value) {
                    rotation.animateTo(if (expandedState.value) -180f else 0f) {
                        currentRotationState.value = value
                    }
                }
                // The arrow image has no description, and its rotation comes from the state
                // updated above.
                ElravexImage(
                    resId = 2131231956,
                    contentDescription = null,
                    modifier = Modifier.rotate(currentRotationState.value)
                )
            }
        }
        DashedDivider()
        // The legend spells out each header abbreviation in header order. Span styles give the
        // abbreviations HeadlineStyle's font weight while the rest of the text keeps CaptionStyle.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = HeadlineStyle.fontWeight)) {
                    append("P")
                }
                append(" - Pontos, ")
                withStyle(SpanStyle(fontWeight = HeadlineStyle.fontWeight)) {
                    append("V")
                }
                append(" - Vitórias, ")
                withStyle(SpanStyle(fontWeight = HeadlineStyle.fontWeight)) {
                    append("E")
                }
                append(" - Empates, ")
                withStyle(SpanStyle(fontWeight = HeadlineStyle.fontWeight)) {
                    append("D")
                }
                append(" - Derrotas, ")
                withStyle(SpanStyle(fontWeight = HeadlineStyle.fontWeight)) {
                    append("PC")
                }
                append(" - Pontuação no Elravex")
            },
            modifier = Modifier.padding(16.dp),
            style = CaptionStyle,
            fontSize = 12.sp,
            color = MaterialTheme.colors.onBackground
        )
    }
}

/**
 * Variant of the table that keeps all rows visible and scrolls the statistics sideways instead. It
 * has no click handling, expand toggle or legend, and apart from smallerColumnWidth its column
 * widths are literal values.
 */
@Composable
fun RoundRobinLeagueScrollableTableLayout(
    items: List<RoundRobinTableItemViewModel> = listOf(
        RoundRobinTableItemViewModel(
            id = 10.toInt(),
            variance = "1",
            varianceIconResId = R.drawable.ic_equal_round,
            ranking = "1º",
            crestUrl = "",
            teamName = "Boa Timei FC",
            showProFlag = true,
            playerName = "Carlos Mendes",
            score = "12",
            victories = "4",
            draws = "0",
            defeats = "0",
            elravexScore = "2",
            isHighlighted = false
        ),
        RoundRobinTableItemViewModel(
            id = 11.toInt(),
            variance = "99",
            varianceIconResId = 2131231667,
            ranking = "999º",
            crestUrl = "",
            teamName = "IAV Westphalen CC",
            showProFlag = false,
            playerName = "Rafael Souza",
            score = "10",
            victories = "3",
            draws = "1",
            defeats = "0",
            elravexScore = "1",
            isHighlighted = true
        ),
        RoundRobinTableItemViewModel(
            id = 12.toInt(),
            variance = null,
            varianceIconResId = null,
            ranking = "988º",
            crestUrl = "",
            teamName = "Same Timei FC",
            showProFlag = false,
            playerName = "Pedro Almeida",
            score = "999",
            victories = "999",
            draws = "999",
            defeats = "999",
            elravexScore = "999",
            isHighlighted = false
        )
    ),
    smallerColumnWidth: Float = 25f,
    headerHeight: Float = 40f,
    rowHeight: Float = 50f
) {
    // Three columns sit side by side and must stay vertically in step: each renders a header of
    // headerHeight, then one row of rowHeight per item in list order. Each column repeats the
    // highlight background, so a highlighted item reads as one band.
    Row(
        modifier = Modifier.background(MaterialTheme.colors.background)
    ) {
        // Ranking column
        Column {
            // Table Header
            Row(
                modifier = Modifier
                    .height(headerHeight.dp)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Only this fixed column carries the TIMES header; the name column has an empty
                // header-height spacer instead.
                Text(
                    text = "TIMES",
                    modifier = Modifier,
                    style = HeadlineStyle,
                    fontSize = 12.sp,
                    color = MaterialTheme.colors.onSurface
                )
            }
            // Table Rows
            items.forEach { item ->
                Row(
                    modifier = Modifier
                        .height(rowHeight.dp)
                        .background(
                            if (item.isHighlighted) MaterialTheme.colors.primary else Color.Unspecified
                        )
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is the same variance slot as in the collapsible table, but here it is
                    // not cleared from the accessibility tree, so the variance text is announced.
                    Row(
                        modifier = Modifier.width(25.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Without a variance, or without its icon, a small dot is drawn instead
                        item.variance?.takeIf { item.varianceIconResId != null }?.let {
                            Text(
                                text = it,
                                style = BodyStyle,
                                fontSize = 11.sp,
                                color = MaterialTheme.colors.onBackground
                            )
                            item.varianceIconResId?.let { iconResId ->
                                ElravexImage(
                                    resId = iconResId,
                                    contentDescription = null,
                                    modifier = Modifier.padding(start = 4.dp)
                                )
                            }
                        } ?: Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 5.dp)
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(6.dp)
                                    .background(MaterialTheme.colors.onBackground)
                                    .align(Alignment.Center)
                            ) {}
                        }
                    }
                    // Ranking gets 30 dp here with no line limit or ellipsis, so a long ranking
                    // may wrap onto more lines within the fixed row height.
                    Text(
                        text = item.ranking,
                        modifier = Modifier
                            .padding(start = 12.dp, end = 8.dp)
                            .width(30.dp),
                        style = LabelStyle,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                    // Unlike the collapsible table, this crest is described by the team name for
                    // accessibility.
                    ElravexUrlImage(
                        url = item.crestUrl,
                        contentDescription = item.teamName,
                        modifier = Modifier.size(33.dp),
                        placeholderResId = item.crestPlaceholderResId
                    )
                }
            }
        }
        // One scroll state drives the scrolling, the pinning and the fading of the names, so the
        // three stay in step.
        val scrollState = rememberScrollState()
        // Everything in this row scrolls together. The name column is drawn first and the
        // statistics column after it, so as the statistics slide left they are painted over the
        // pinned names.
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
        ) {
            // Team name column, kept in place while scrolling and faded out as the scroll advances
            Column(
                modifier = Modifier
                    .width(140.dp)
                    .graphicsLayer {
                        // Shifting the column right by exactly the scroll offset cancels the
                        // scroll for it, so the names stay put on screen while the rest moves.
                        // Reading the offset inside the graphicsLayer block updates only the layer
                        // on each scroll, without recomposing the column.
                        translationX = scrollState.value.toFloat()
                    }
            ) {
                // The empty spacer of header height keeps the first name row level with the first
                // row of the other two columns.
                Box(modifier = Modifier.height(headerHeight.dp)) {}
                items.forEach { item ->
                    Box(
                        modifier = Modifier
                            .height(rowHeight.dp)
                            .fillMaxWidth()
                            .background(
                                if (item.isHighlighted) MaterialTheme.colors.primary else Color.Unspecified
                            )
                    ) {
                        // Names are left-aligned and vertically centered in each 140 dp cell. The
                        // fade applies to this inner column, not the box, so the highlight
                        // background behind it stays opaque.
                        Column(
                            modifier = Modifier
                                .graphicsLayer {
                                    // Names fade linearly with scroll progress: alpha is 1 at
                                    // offset 0, 0.5 halfway to maxValue and 0 at the end, by which
                                    // point the statistics column covers them. When the content
                                    // fits and maxValue is 0, alpha stays at 1 instead of dividing
                                    // zero by zero.
                                    alpha = if (scrollState.maxValue == 0) 1f else 1f - (scrollState.value.toFloat() / scrollState.maxValue)
                                }
                                .align(Alignment.CenterStart),
                            verticalArrangement = Arrangement.Center
                        ) {
                            Text(
                                text = item.teamName,
                                style = HeadlineStyle,
                                fontSize = 12.sp,
                                color = MaterialTheme.colors.onSurface,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp)
                            ) {

                                if (item.showProFlag) {
                                    ElravexImage(
                                        resId = R.drawable.ic_pro,
                                        contentDescription = "Cartoleiro pro"
                                    )
                                }
                                Text(
                                    text = item.playerName,
                                    modifier = Modifier,
                                    style = CaptionStyle,
                                    fontSize = 12.sp,
                                    color = MaterialTheme.colors.onBackground,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }
            }

            // This column paints the background color, so the pinned names beneath are hidden
            // rather than showing through as it slides over them.
            Column(
                modifier = Modifier.background(MaterialTheme.colors.background)
            ) {
                // Table Header
                Row(
                    modifier = Modifier
                        .height(headerHeight.dp)
                        .padding(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Header and rows share 16 dp side padding, 10 dp spacing and
                    // smallerColumnWidth per cell, so labels line up with values.
                    Text(
                        text = "P",
                        modifier = Modifier.width(smallerColumnWidth.dp),
                        textAlign = TextAlign.Center,
                        style = HeadlineStyle,
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                    Text(
                        text = "V",
                        modifier = Modifier.width(smallerColumnWidth.dp),
                        textAlign = TextAlign.Center,
                        style = HeadlineStyle,
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                    Text(
                        text = "E",
                        modifier = Modifier.width(smallerColumnWidth.dp),
                        textAlign = TextAlign.Center,
                        style = HeadlineStyle,
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                    Text(
                        text = "D",
                        modifier = Modifier.width(smallerColumnWidth.dp),
                        textAlign = TextAlign.Center,
                        style = HeadlineStyle,
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                    Text(
                        text = "PC",
                        modifier = Modifier.width(smallerColumnWidth.dp),
                        textAlign = TextAlign.Center,
                        style = HeadlineStyle,
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                }
                // Table Rows
                items.forEach { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(rowHeight.dp)
                            .background(
                                if (item.isHighlighted) MaterialTheme.colors.primary else Color.Unspecified
                            )
                            .padding(start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Unlike the collapsible table, these cells set no spoken descriptions, so
                        // screen readers announce only the raw values.
                        Text(
                            text = item.score,
                            modifier = Modifier.width(smallerColumnWidth.dp),
                            textAlign = TextAlign.Center,
                            style = LabelStyle,
                            fontSize = 12.sp,
                            color = MaterialTheme.colors.onSurface
                        )
                        Text(
                            text = item.victories,
                            modifier = Modifier.width(smallerColumnWidth.dp),
                            textAlign = TextAlign.Center,
                            style = BodyStyle,
                            fontSize = 12.sp,
                            color = MaterialTheme.colors.onSurface
                        )
                        Text(
                            text = item.draws,
                            modifier = Modifier.width(smallerColumnWidth.dp),
                            textAlign = TextAlign.Center,
                            style = BodyStyle,
                            fontSize = 12.sp,
                            color = MaterialTheme.colors.onSurface
                        )
                        Text(
                            text = item.defeats,
                            modifier = Modifier.width(smallerColumnWidth.dp),
                            textAlign = TextAlign.Center,
                            style = BodyStyle,
                            fontSize = 12.sp,
                            color = MaterialTheme.colors.onSurface
                        )
                        // This PC cell uses smallerColumnWidth, 25 dp by default, while the
                        // collapsible table gives the same column lastColumnWidth.
                        Text(
                            text = item.elravexScore,
                            modifier = Modifier.width(smallerColumnWidth.dp),
                            textAlign = TextAlign.Center,
                            style = BodyStyle,
                            fontSize = 12.sp,
                            color = MaterialTheme.colors.onSurface
                        )
                    }
                }
            }
        }
    }
}
