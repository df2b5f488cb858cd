/*
 * Draws a row of step indicators, one per entry in a State list, each with a glyph above a colored
 * bar. ValsavioIndicatorLayout reads the list, picks each item's color from selection and status,
 * and sizes the items. Items either share the row by equal weight or get a fixed width with
 * horizontal scrolling on narrow screens. UpperIndicatorItemLayout picks the glyph from the
 * status. Taps report the item index through onClick, but the caller owns selectedIndex and must
 * pass back a new value for the highlight to move.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.indicator.view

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * size is only forwarded to the spoken label of WAITING glyphs.
 */
@Composable
fun ValsavioIndicatorLayout(
    statusState: State<List<ValsavioIndicatorStatusViewModel>> = remember {
        // Default sample of six steps with the first one done; remember keeps the same list across
        // recompositions.
        mutableStateOf(
            listOf(
                ValsavioIndicatorStatusViewModel(1, ValsavioIndicatorStatusEnum.DONE),
                ValsavioIndicatorStatusViewModel(1, ValsavioIndicatorStatusEnum.WAITING),
                ValsavioIndicatorStatusViewModel(1, ValsavioIndicatorStatusEnum.WAITING),
                ValsavioIndicatorStatusViewModel(1, ValsavioIndicatorStatusEnum.WAITING),
                ValsavioIndicatorStatusViewModel(1, ValsavioIndicatorStatusEnum.WAITING),
                ValsavioIndicatorStatusViewModel(1, ValsavioIndicatorStatusEnum.WAITING)
            )
        )
    },
    selectedIndex: Int = 0,
    size: Int = 0,
    onClick: (index: Int) -> Unit = {}
) {
    val scrollState = rememberScrollState()
    // The row scrolls only when items get a fixed width; weighted items need a bounded row.
    val scrollsHorizontally =
        LocalConfiguration.current.screenWidthDp < 36 * statusState.value.size
    // fillMaxWidth followed by wrapContentWidth lets the row shrink to its content and center
    // within the full width when the items take less room.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .run { if (scrollsHorizontally) horizontalScroll(scrollState) else this },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // Example: a 200dp screen with six items gives 200 < 216, so each item is 36dp wide and
        // the row scrolls; at 360dp each item gets weight 1 and they share the width.
        statusState.value.forEachIndexed { index: Int, item: ValsavioIndicatorStatusViewModel ->

            val primaryStyle = item.status != ValsavioIndicatorStatusEnum.DONE
            val isSelected = index == selectedIndex

            // Selection wins over status: a selected DONE item is primary, an unselected DONE item
            // is amber, and all others are onSurface. The same color tints both the glyph and the
            // bar.
            val itemTextColor = when {
                isSelected -> MaterialTheme.colors.primary
                !primaryStyle -> Colors.Amber
                else -> MaterialTheme.colors.onSurface
            }

            // The division runs only inside the loop, so an empty list never reaches it. For
            // positive widths it flags the same screens as scrollsHorizontally.
            val listItemsid = statusState.value
            // Items get a fixed width when the screen cannot give each of them 36dp
            val isLessThan6Items =
                LocalConfiguration.current.screenWidthDp / listItemsid.size < 36

            // Edge items get 14dp on their outer side and 2dp elsewhere, so neighbours sit 4dp
            // apart; a single item gets 14dp on both sides.
            val paddingStart = if (index == 0) 14 else 2
            val paddingEnd = if (index == listItemsid.size - 1) 14 else 2

            // clickable comes before padding, so the whole padded area reacts to taps.
            val modifierItem = Modifier
                .clickable(onClick = {
                    onClick(index)
                })
                .padding(
                    start = paddingStart.dp,
                    top = 16.dp,
                    end = paddingEnd.dp,
                    bottom = 16.dp
                )
                .run {
                    if (isLessThan6Items) {
                        // Padding is applied first, so 36dp is the content width and the item's
                        // total width also includes its paddings.
                        width(36.dp)
                    } else {
                        // The weight covers the paddings too, so the edge items with 14dp get
                        // slightly narrower content than the others.
                        weight(1f)
                    }
                }

            Box(modifier = modifierItem) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    UpperIndicatorItemLayout(
                        modifier = Modifier.size(20.dp),
                        item = item,
                        index = index,
                        color = itemTextColor,
                        size = size
                    )
                    // The bar spans the item's width, 4dp high with rounded 2dp corners.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(
                                color = itemTextColor,
                                shape = RectangleShape
                            )
                    )
                }
            }
        }
    }
}

/**
 * Draws the 20dp glyph for one item from its status, with the caller's color so the glyph matches
 * the bar.
 */
@Composable
fun UpperIndicatorItemLayout(
    modifier: Modifier = Modifier,
    item: ValsavioIndicatorStatusViewModel,
    index: Int,
    color: Color,
    size: Int
) {
    // Any status not listed here draws nothing, leaving only the bar below.
    when (item.status) {
        ValsavioIndicatorStatusEnum.WAITING -> {
            // Steps are numbered from 1, so index 2 with size 6 shows "3" and is read as "Palpite
            // 3 de 6".
            val text = (index + 1).toString()
            Text(
                text = text,
                modifier = modifier.semantics {
                    contentDescription = "Palpite $text de $size"
                },
                color = color,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.PrimaryStyle
            )
        }

        ValsavioIndicatorStatusEnum.LOADING -> {
            CircularProgressIndicator(modifier = modifier)
        }

        ValsavioIndicatorStatusEnum.DONE -> {
            // SrcIn keeps the icon's shape and replaces its pixels with the item color.
            val colorFilter = ColorFilter.tint(color, BlendMode.SrcIn)

            ElravexImage(
                resourceId = R.drawable.ic_outline_check_24,
                contentDescription = "Palpite realizado com sucesso",
                modifier = modifier,
                colorFilter = colorFilter
            )
        }

        else -> {}
    }
}
