/*
 * Draws the pager's empty state, a centered headline above a layered illustration. The Column
 * stacks the text over a Box. The Box draws its children in declaration order, so each later one
 * paints over the earlier ones: the white line lies behind the illustration, and the five stars
 * lie on top, placed by alignment and padding offsets.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.pager.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun TornezoPagerEmptyStateLayout() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 30.dp, bottom = 10.dp)
    ) {

        // The explicit fontSize and lineHeight arguments take precedence over the values in
        // TextStyles.BodyMedium.
        Text(
            text = "EM BREVE, TEREMOS NOVOS PALPITES PARA VOC\u00ca!",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colors.onSurface,
            fontSize = 28.sp,
            lineHeight = 36.sp,
            textAlign = TextAlign.Center,
            style = TextStyles.BodyMedium,
        )

        // The Box's height wraps to its tallest child, and its 36dp top padding separates the
        // illustration from the headline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 36.dp)
        ) {
            // Horizontal line behind the logo
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .padding(horizontal = 18.dp)
                    .align(Alignment.BottomCenter),
                color = Color.White,
                elevation = 2.dp
            ) {}
            // This is drawn after the 2dp line, so it covers that line wherever the image is
            // opaque. FillWidth scales it to the width inset by 16dp on each side, keeping its
            // aspect ratio.
            ElravexImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                resourceId = R.drawable.il_valsavio_pager,
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )
            // This star sits 10dp above the Box's bottom edge, over the illustration.
            ElravexImage(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp)
                    .size(18.dp),
                resourceId = R.drawable.ic_star,
                contentDescription = "",
            )
            ElravexImage(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(18.dp),
                resourceId = R.drawable.ic_star,
                contentDescription = "",
            )
            // The 30dp bottom padding makes the padded area 48dp tall, and centering that area
            // leaves the star's center 15dp above the Box's center.
            ElravexImage(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 30.dp)
                    .size(18.dp),
                resourceId = R.drawable.ic_star,
                contentDescription = "",
            )
            // The 150dp start padding makes a 168dp-wide area centered in the Box with the star at
            // its right end. That puts the star's center 75dp right of the Box's center, on the
            // same raised row as the middle star.
            ElravexImage(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 150.dp, bottom = 30.dp)
                    .size(18.dp),
                resourceId = R.drawable.ic_star,
                contentDescription = "",
            )
            // This mirrors the previous star: the end padding puts its center 75dp left of the
            // Box's center.
            ElravexImage(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(end = 150.dp, bottom = 30.dp)
                    .size(18.dp),
                resourceId = R.drawable.ic_star,
                contentDescription = "",
            )
        }
    }
}

/**
 * Shows the layout inside ElravexTheme for the IDE preview. Being private, it can be called only
 * from this file.
 */
@Preview
@Composable
private fun TornezoPagerEmptyStatePreview() {
    ElravexTheme {
        TornezoPagerEmptyStateLayout()
    }
}
