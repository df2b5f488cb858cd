/*
 * Shows an empty-state block: a centered headline above a football-field illustration with five
 * small cones drawn over it. The Column stacks the headline and the field, and a Box layers the
 * line, field and cones on top of each other.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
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

import br.com.ralratro.cartolafc.R

import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
internal fun TornezoPagerEmptyStateLayout() {
    // The Column puts the headline above the field group, with 30dp above the whole block and 10dp
    // below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 30.dp, bottom = 10.dp),
    ) {
        // The explicit fontSize and lineHeight take precedence over the values in
        // ElravexTypography.title.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = "EM BREVE, TEREMOS NOVOS PALPITES PARA VOCÊ!",
            style = ElravexTypography.title,
            fontSize = 28.sp,
            lineHeight = 36.sp,
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )

        // Box children are drawn in declaration order, so the white line comes first and the field
        // and cones are painted over it. The Box's 36dp top padding puts space between the
        // headline and the field.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 36.dp),
        ) {
            // Thin elevated line along the bottom of the field
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .padding(horizontal = 18.dp)
                    .align(Alignment.BottomCenter),
                backgroundColor = Color.White,
                elevation = 2.dp,
            ) {}

            // FillWidth scales the drawable to the full width minus 32dp of padding and keeps its
            // aspect ratio, so the field's height follows the screen width.
            ElravexImage(
                resId = R.drawable.ic_football_field_side,
                description = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                contentScale = ContentScale.FillWidth
            )

            // Padding comes before size, so the cone is lifted 10dp above the bottom edge of the
            // Box.
            ElravexImage(
                resId = R.drawable.ic_cone,
                description = "",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp)
                    .size(18.dp),
            )

            ElravexImage(
                resId = R.drawable.ic_cone,
                description = "",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(18.dp),
            )

            // The padded node is 48dp tall (18 + 30) and is centered, with the cone at its top, so
            // the cone's center sits 15dp above the Box center (24 − 9).
            ElravexImage(
                resId = R.drawable.ic_cone,
                description = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 30.dp)
                    .size(18.dp),
            )

            // The node is 168dp wide (150 + 18) and centered, with the cone at its right end, so
            // the cone sits 75dp right of center (84 − 9), on the same row as the middle cone.
            ElravexImage(
                resId = R.drawable.ic_cone,
                description = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 150.dp, bottom = 30.dp)
                    .size(18.dp),
            )

            // This mirrors the previous cone: the end padding puts it 75dp left of center on the
            // same row.
            ElravexImage(
                resId = R.drawable.ic_cone,
                description = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(end = 150.dp, bottom = 30.dp)
                    .size(18.dp),
            )
        }
    }
}

/**
 * The preview wraps the layout in ElravexTheme so it renders under the app theme.
 */
@Preview
@Composable
private fun TornezoCenterPagerEmptyStatePreview() {
    ElravexTheme {
        TornezoPagerEmptyStateLayout()
    }
}
