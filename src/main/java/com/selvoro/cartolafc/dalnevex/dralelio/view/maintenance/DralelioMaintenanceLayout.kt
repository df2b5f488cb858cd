/*
 * Renders a static maintenance screen with no state and no inputs beyond the caller's modifier. A
 * centered column stacks three texts above a fixed-height box. Inside the box, a thin yellow
 * strip, a green background image and a row of two pager items are layered. The preview wraps the
 * layout in the app theme so its colors and typography resolve.
 */
package com.selvoro.cartolafc.dalnevex.dralelio.view.maintenance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.cartolafc.dalnevex.R
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.ValsavioPagerItemDivider
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.ValsavioPagerItemLayout
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.HighlightColor
import com.selvoro.cartolafc.ui.theme.Theme

/**
 * This file has the dralelio maintenance layout representation.
 */

/**
 * Dralelio maintenance layout.
 *
 * @param modifier the modifier to be appended/applied to this layout.
 */
@Composable
fun DralelioMaintenanceLayout(modifier: Modifier = Modifier) {
    // The colors are read once so both body texts share the theme's onBackground color.
    val theme = MaterialTheme.colors

    // spacedBy puts 8dp between each pair of children, and CenterHorizontally centers the texts
    // and the box in the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The headline uses the fixed HighlightColor instead of a theme color, and maxLines = 1
        // keeps it to a single line.
        Text(
            text = "ESTAMOS EM MANUTEN\u00c7\u00c3O",
            color = HighlightColor,
            maxLines = 1,
            style = MaterialTheme.typography.h6
        )
        Text(
            text = "J\u00c1 VOLTAMOS EM BREVE!",
            color = theme.onBackground,
            maxLines = 1,
            style = MaterialTheme.typography.h3
        )
        // With no maxLines this text can wrap, and TextAlign.Center centers each wrapped line.
        Text(
            text = "Enquanto estamos em manuten\u00e7\u00e3o, fique ligado nos conte\u00fados exclusivos abaixo.",
            color = theme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
        // Modifier order matters: the padding adds 16dp above and 12dp below outside the box, and
        // height(160.dp) then fixes the box's own height at 160dp. Children are drawn in
        // declaration order, so later ones sit on top of earlier ones.
        Box(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .height(160.dp)
                .semantics(mergeDescendants = true) {
                    contentDescription = ""
                }
        ) {
            // This is a 2dp strip anchored at the bottom center. Because padding comes after
            // height, its colored area is inset 18dp on each side. It is drawn first, so the image
            // is drawn over it.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .padding(horizontal = 18.dp)
                    .align(Alignment.BottomCenter),
                color = Color.Yellow,
                elevation = 2.dp
            ) {
            }
            // FillWidth scales the image to the padded width, and its height follows the
            // drawable's aspect ratio, anchored to the bottom edge.
            ElravexImage(
                R.drawable.background_maintenance_green,
                null,
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                ContentScale.FillWidth
            )
            // The row sizes to its contents and sits at the top center. Alignment.Bottom lines up
            // the bottoms of the items and the divider, with 10dp between each.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                ValsavioPagerItemLayout(
                    title = "",
                    image = R.drawable.ic_maintenance
                )

                ValsavioPagerItemDivider()

                ValsavioPagerItemLayout(
                    title = "",
                    image = R.drawable.ic_maintenance
                )
            }
        }
    }
}

/**
 * Dralelio place holder preview composable.
 */
@Composable
@Preview
private fun DralelioPlaceHolderPreview() {
    // Theme supplies the MaterialTheme colors and typography that the layout reads.
    Theme {
        DralelioMaintenanceLayout()
    }
}
