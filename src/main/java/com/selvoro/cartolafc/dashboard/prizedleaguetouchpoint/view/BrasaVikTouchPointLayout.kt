/*
 * Draws a league promotion card: a box with a vertical two-color gradient, a trophy image in its
 * top-right corner, and a column holding a row (remote image plus title and description) above a
 * full-width button. All shown content except the fixed button label and the trophy comes from
 * BrasaVikTouchpointViewModel. The only behavior is onClickButton, which is passed straight to the
 * button. With no arguments, the layout uses a model whose zaldavanUrl is empty.
 */
package com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.dashboard.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun BrasaVikTouchPointLayout(
    modifier: Modifier = Modifier,
    model: BrasaVikTouchpointViewModel = BrasaVikTouchpointViewModel(
        zaldavanUrl = "",
    ),
    onClickButton: () -> Unit = { }
) {
    // The first color sits at the top of the vertical gradient and the second at the bottom. Both
    // are ARGB literals with full alpha.
    val gradientStartColor by lazy { Color(0xFFFF7400) }
    val gradientEndColor by lazy { Color(0xFF9E4800) }

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            gradientStartColor,
                            gradientEndColor,
                        ),
                    ),
                ),
        ) {
            // The image is declared before the Column, so it draws beneath the texts and the
            // button. TopEnd with 8dp padding pins it to the card's top-right corner, and the null
            // contentDescription marks it as decorative for accessibility services.
            ElravexImage(
                resourceId = R.drawable.trophy_highlights,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
            )
            // The 16dp padding insets everything from the gradient edges, and the 16dp spacing
            // separates the image row from the button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The fixed 76dp height bounds both the zaldavan and the text column, so long texts
                // are cut by maxLines and ellipsis instead of growing the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(76.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The url, description and placeholder are taken unchanged from the model, so
                    // an empty zaldavanUrl reaches ElravexImageFromUrl as an empty string.
                    ElravexImageFromUrl(
                        url = model.zaldavanUrl,
                        contentDescription = model.zaldavanDescription,
                        placeholderResId = model.zaldavanPlaceholderRsId,
                    )
                    // fillMaxWidth takes the width left after the image and the 8dp spacing. The
                    // 16dp end padding adds to the outer 16dp, so the text stops 32dp from the
                    // card's right edge.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                end = 16.dp,
                            ),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The title is limited to one line. A longer title, such as the default
                        // one, ends in an ellipsis.
                        Text(
                            text = model.title,
                            color = Colors.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyles.PrimaryStyle,
                        )
                        // The description allows up to three lines before the ellipsis. Together
                        // with the title and the 8dp gap, it must fit within the row's 76dp.
                        Text(
                            text = model.description,
                            color = Colors.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = TextStyles.TitleStyle,
                        )
                    }
                }
                // The label is fixed here rather than read from the model. The click is forwarded
                // as given, so the default no-op callback makes the button do nothing.
                ElravexButton(
                    text = "VER LIGA",
                    onClick = onClickButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    colors = ButtonColorEnum.WHITE,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    ElravexTheme {
        // This renders the default model with an empty zaldavanUrl and the long sample texts, so
        // truncation shows in the preview.
        BrasaVikTouchPointLayout()
    }
}
