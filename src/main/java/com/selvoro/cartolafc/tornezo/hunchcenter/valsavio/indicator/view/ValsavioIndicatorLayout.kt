/*
 * Draws a horizontal row of step indicators, one per item in an observed list, each with a status
 * mark above a thin colored bar. The row reads the list from the State and, per index, picks a
 * color that both the mark and the bar share. UpperIndicatorItemLayout turns each item's status
 * into a tinted boots icon, a 1-based number or a spinner. Tapping a step only passes its index to
 * onClick; the caller decides what the selection becomes.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.indicator.view

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.ralratro.cartolafc.R

import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.indicator.view.ValsavioIndicatorStatusEnum.DONE
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.indicator.view.ValsavioIndicatorStatusEnum.LOADING
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.indicator.view.ValsavioIndicatorStatusEnum.WAITING
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeColors

/**
 * The default state holds one item of each status, so the layout can render with no arguments.
 * Callers pass observed state so the row recomposes when the list changes.
 */
@Composable
fun ValsavioIndicatorLayout(
    statusState: State<List<ValsavioIndicatorItem>?> = remember {
        mutableStateOf(
            listOf(
                ValsavioIndicatorItem(1, DONE),
                ValsavioIndicatorItem(1, WAITING),
                ValsavioIndicatorItem(1, LOADING)
            )
        )
    },
    selectedIndex: Int = 0,
    onClick: (Int) -> Unit = { }
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp)
    ) {
        // A null list renders an empty row. Being selected outranks DONE: with selectedIndex 0 and
        // the first item DONE, that step is drawn in primary rather than ThemeColors.done. A
        // selectedIndex outside the list highlights no step.
        statusState.value?.forEachIndexed { index, item ->
            val color = when {
                (index == selectedIndex) -> MaterialTheme.colors.primary
                (item.status == DONE) -> ThemeColors.done
                else -> MaterialTheme.colors.onSurface
            }
            // weight(1f) gives every step an equal share of the width. Because clickable comes
            // before padding, the padding is part of the tap area.
            Box(
                Modifier
                    .weight(1f)
                    .clickable { onClick(index) }
                    .padding(horizontal = 2.dp, vertical = 16.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The same color goes to the mark and to the bar below it, so a step's
                    // highlight stays consistent.
                    UpperIndicatorItemLayout(Modifier.size(20.dp), item, index, color)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(color)
                    )
                }
            }
        }
    }
}

@Composable
fun UpperIndicatorItemLayout(
    modifier: Modifier = Modifier,
    item: ValsavioIndicatorItem,
    index: Int,
    color: Color
) {
    // The when covers every enum value with no else branch, so a new status does not compile until
    // it gets a branch here.
    when (item.status) {
        DONE -> {
            // BlendModeColorFilter needs API 29 (Q), so older devices fall back to the PorterDuff
            // filter. SRC_IN tints only the icon's drawn pixels with the chosen color.
            val filter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilter(color.toArgb(), BlendMode.SRC_IN)
            } else {
                @Suppress("DEPRECATION")
                PorterDuffColorFilter(color.toArgb(), PorterDuff.Mode.SRC_IN)
            }
            ElravexImage(
                R.drawable.ic_football_boots,
                "Pronto",
                modifier,
                colorFilter = filter.asComposeColorFilter()
            )
        }

        // The label is the position in the list, not an item field: index 2 shows "3".
        WAITING -> Text(
            text = "${index + 1}",
            modifier = modifier,
            color = color,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            style = ElravexTypography.indicatorNumber
        )

        // The spinner does not use the computed color and keeps the theme's default.
        LOADING -> CircularProgressIndicator(modifier = modifier)
    }
}

/**
 * The preview wraps the default three-item list in the app theme.
 */
@Composable
@Preview
private fun TornezoCenterIndicatorPreview() = ElravexTheme {
    ValsavioIndicatorLayout()
}
