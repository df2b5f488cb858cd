/*
 * Draws a dashboard entry as a centred heading above a clickable card whose row holds a text
 * column on the left and an image on the right. The column shows the title and subtitle at the top
 * and pushes the footer to the bottom. Clicking the card tells the caller whether the displayed
 * model is a placeholder, so one callback can treat real and placeholder entries differently. With
 * no arguments it shows the default placeholder and ignores clicks.
 */
package com.selvoro.cartolafc.dashboard.renmelio.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun RenmeLioItemLayout(
    model: RenmeLioItem = RenmeLioItem.Placeholder.DEFAULT,
    onClick: ((isPlaceholder: Boolean) -> Unit) = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 2.dp)
    ) {
        Text(
            text = "CENTRAL DO PRO",
            modifier = Modifier.padding(bottom = 6.dp).align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.c(),
            fontSize = 14.sp,
            style = ElravexTypography.trashHand
        )

        // The click lambda tests the model's type only when a click happens. A placeholder model
        // passes true to onClick, and any other RenmeLioItem passes false.
        Card(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickable(onClick = { onClick(model is RenmeLioItem.Placeholder) }),
        ) {
            // Fills the card's width at a 100dp height, which gives the inner column the bounded
            // height its Spacer needs.
            Row(modifier = Modifier.fillMaxWidth().height(100.dp)) {
                // Weight 1 gives this column all the row width the image does not use, so the
                // image keeps its own width at the row's end.
                Column(modifier = Modifier.weight(1f).padding(start = 12.dp, top = 16.dp, bottom = 16.dp)) {
                    Text(
                        text = model.title,
                        color = MaterialTheme.colors.f(),
                        fontSize = 14.sp,
                        style = ElravexTypography.trashHand
                    )

                    Text(
                        text = model.subtitle,
                        color = MaterialTheme.colors.f(),
                        fontSize = 12.sp,
                        style = ElravexTypography.bodyAuxiliary
                    )
                    // The weighted spacer takes whatever height is left in the column. The column
                    // has 100dp minus 16dp top and 16dp bottom padding, which is 68dp, so the
                    // space left after the three texts separates the subtitle from the footer.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = model.footer,
                        color = MaterialTheme.colors.g(),
                        fontSize = 12.sp,
                        style = ElravexTypography.trashHand
                    )
                }
                // Padding of 2dp above and below leaves the image at most 96dp of the row's 100dp
                // height.
                ElravexImage(
                    model = model.image,
                    alt = model.imageDescription,
                    modifier = Modifier.padding(top = 2.dp, end = 14.dp, bottom = 2.dp),
                )
            }
        }
    }
}

@Preview
@Composable
fun RenmeLioItemLayoutPreview() {
    ElravexTheme {
        // Uses the defaults, so the preview shows the placeholder model.
        RenmeLioItemLayout()
    }
}
