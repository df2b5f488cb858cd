/*
 * Renders a tappable card for a RenmeLioItem under a centred "CENTRAL DO PRO" heading, with the
 * model's title, subtitle and button text on the left and its icon on the right. A tap calls
 * onClick with true when the model is a ProItem and false otherwise. A FreeDiscountItem also gets
 * a teal "39% OFF" badge over the top end of its icon. A private function renders the card with
 * all default arguments inside ElravexTheme.
 */
package com.selvoro.cartolafc.dashboard.renmelio.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * With no arguments the model is FreeDiscountItem.FREE_DISCOUNT, so the card shows the discount
 * badge and a tap reports false.
 */
@Composable
fun RenmeLioItemLayout(
    modifier: Modifier = Modifier,
    model: RenmeLioItem = RenmeLioItem.FreeDiscountItem.FREE_DISCOUNT,
    onClick: (Boolean) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading centres itself through its own align modifier, overriding the column's Start
        // alignment for this child only.
        Text(
            "CENTRAL DO PRO",
            style = TextStyles.TitleSemiBold,
            color = MaterialTheme.colors.primary,
            modifier = Modifier
                .padding(bottom = 6.dp)
                .align(Alignment.CenterHorizontally),
            fontSize = 14.sp
        )

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The flag is worked out from the model's type at tap time. For example,
                    // FREE_DISCOUNT gives false, and only a ProItem instance gives true.
                    onClick(model is RenmeLioItem.ProItem)
                }
        ) {
            // The fixed 100.dp height bounds both the text column and the icon box, so both
            // children are laid out within the same height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted column is measured after the unweighted icon box and takes all of
                // the row's remaining width. A wider icon therefore narrows the text area.
                Column(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(start = 12.dp, top = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        model.title,
                        style = TextStyles.TitleSemiBold,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp
                    )
                    Text(
                        model.subtitle,
                        style = TextStyles.ParagraphNormal,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 12.sp
                    )
                    // The weighted spacer pushes the button text to the bottom of the column. This
                    // works because the enclosing Row has a fixed 100.dp height, which bounds the
                    // column's height.
                    Spacer(modifier = Modifier.weight(1f, true))
                    Text(
                        model.buttonText,
                        style = TextStyles.TitleSemiBold,
                        color = MaterialTheme.colors.secondary,
                        fontSize = 12.sp
                    )
                }

                // This box has no weight, so its width is the icon's width plus the 12.dp end
                // padding. Both children set their own alignment, so the TopStart default does not
                // decide where they go.
                Box(
                    modifier = Modifier.padding(top = 2.dp, end = 12.dp, bottom = 2.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ElravexImage(
                        resourceId = model.iconRes,
                        contentDescription = model.imageDescription,
                        modifier = Modifier.align(Alignment.CenterEnd)
                    )

                    // The badge is declared after the image, so it is drawn on top of it at the
                    // box's top end. Any other item type shows only the icon.
                    if (model is RenmeLioItem.FreeDiscountItem) {
                        Box(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .background(
                                    color = Colors.Teal,
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .align(Alignment.TopEnd)
                        ) {
                            // The badge text is fixed here rather than read from the model, so
                            // every FreeDiscountItem shows the same figure.
                            Text(
                                "39% OFF",
                                style = TextStyles.TitleSemiBold,
                                color = Colors.White,
                                modifier = Modifier.padding(
                                    start = 4.dp,
                                    end = 4.dp,
                                    top = 3.dp,
                                    bottom = 3.dp
                                ),
                                fontSize = 11.sp
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Every parameter takes its default, so this renders the FREE_DISCOUNT card with its badge and a
 * no-op click handler.
 */
@Composable
private fun RenmeLioItemLayoutPreview() {
    ElravexTheme {
        RenmeLioItemLayout()
    }
}
