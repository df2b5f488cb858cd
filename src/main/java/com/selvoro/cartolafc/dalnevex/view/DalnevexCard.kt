/*
 * Draws a tappable, full-width card of fixed height with a two-part layout: a top row and a footer
 * below it. The top row holds a text column on the left and an image anchored bottom-right. The
 * text column stacks an optional tag (DalnevexCardTag) above the description. The `color` argument
 * does not tint the card itself and is handed only to the footer. Accessibility text is attached
 * to the description, and the image gets no content description.
 */
package com.selvoro.cartolafc.dalnevex.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.PrimaryStyle

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DalnevexCard(
    color: Color,
    tagText: String?,
    tagColor: Color?,
    description: String,
    imageResourceId: Int,
    accessibilityDescription: String,
    footerIconResourceId: Int,
    footerIconContentDescription: String,
    footerText: String,
    footerActionText: String,
    onClick: () -> Unit
) {
    // The card is clickable as a whole, and its 190dp height is fixed, so long descriptions are
    // constrained rather than growing the card. Its background comes from the theme's surface
    // color.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(190.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.surface
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the row whatever height the footer leaves inside the 190dp card.
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the text column take the row width left over after the image is
                // measured.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The tag appears only when both values are non-null, so a tag text without a
                    // color shows nothing.
                    if (tagText != null && tagColor != null) {
                        DalnevexCardTag(
                            text = tagText,
                            color = tagColor,
                            modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 5.dp)
                        )
                    }

                    // weight(1f) followed by wrapContentHeight makes the description fill the
                    // height below the tag and sit vertically centered in it.
                    Text(
                        text = description,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .weight(1f)
                            .semantics(mergeDescendants = false) {
                                // Screen readers hear the two strings joined by a newline, e.g.
                                // "Accessibility description\nDescription".
                                contentDescription =
                                    "$accessibilityDescription\n$description"
                            }
                            .wrapContentHeight(),
                        color = Color.Unspecified,
                        fontSize = 16.sp,
                        lineHeight = 17.sp,
                        style = PrimaryStyle
                    )
                }

                // The arguments are positional, so their order must follow ElravexImage's
                // parameter list.
                ElravexImage(
                    imageResourceId,
                    null,
                    Modifier.fillMaxSize().size(135.dp),
                    ContentScale.Fit,
                    Alignment.BottomEnd
                )
            }

            // This is the only place the card's `color` parameter is used.
            DalnevexCardFooter(
                footerIconResourceId,
                footerIconContentDescription,
                footerText,
                footerActionText,
                color
            )
        }
    }
}
