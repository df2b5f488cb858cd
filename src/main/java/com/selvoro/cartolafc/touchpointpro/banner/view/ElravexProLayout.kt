/*
 * Renders a clickable column that holds a lazy list of five title and description entries, all
 * taken from string resources. The bottom tenth of the list fades to transparent. ElravexProItem
 * stacks one title above its description. The preview wraps the layout in ElravexTheme and uses
 * the default no-op click.
 */
package com.selvoro.cartolafc.touchpointpro.banner.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.touchpointpro.R
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
fun ElravexProLayout(
    modifier: Modifier = Modifier,
    onClickTouchPoint: () -> Unit = {},
    ) {
    // The clickable sits on the outer column, so a tap anywhere over the list calls
    // onClickTouchPoint. The default empty lambda lets the preview build this without a handler.
    Column(modifier = modifier.clickable(onClick = onClickTouchPoint)) {
        LazyColumn(
            modifier = Modifier.drawWithContent {
                // The content is drawn first so the DstIn rectangle can mask it, keeping only as
                // much of each pixel as the gradient's alpha. Alpha stays 1 down to 90% of the
                // height and then falls linearly to 0 at the bottom, so at 95% it is about 0.5.
                drawContent()
                // Fades out the bottom of the list.
                drawRect(
                    brush = Brush.verticalGradient(0.9f to Color.Black, 1f to Color.Transparent),
                    blendMode = BlendMode.DstIn
                )
            }
        ) {
            // Each entry is its own lazy item, so its strings are resolved with stringResource
            // only when that item is composed.
            item {
                ElravexProItem(
                    title = stringResource(R.string.touchpoint_pro_item_1_title),
                    description = stringResource(R.string.touchpoint_pro_item_1_description)
                )
            }
            item {
                ElravexProItem(
                    title = stringResource(R.string.touchpoint_pro_item_2_title),
                    description = stringResource(R.string.touchpoint_pro_item_2_description)
                )
            }
            item {
                ElravexProItem(
                    title = stringResource(R.string.touchpoint_pro_item_3_title),
                    description = stringResource(R.string.touchpoint_pro_item_3_description)
                )
            }
            item {
                ElravexProItem(
                    title = stringResource(R.string.touchpoint_pro_item_4_title),
                    description = stringResource(R.string.touchpoint_pro_item_4_description)
                )
            }
            item {
                ElravexProItem(
                    title = stringResource(R.string.touchpoint_pro_item_5_title),
                    description = stringResource(R.string.touchpoint_pro_item_5_description)
                )
            }
        }
    }
}

@Composable
fun ElravexProItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
) {
    // The modifier applies only to the wrapping column, and the title and description sit directly
    // stacked with no spacing between them.
    Column(modifier = modifier) {
        Text(text = title)
        Text(text = description)
    }
}

@Preview
@Composable
fun ElravexProPreview() {
    ElravexTheme {
        ElravexProLayout()
    }
}
