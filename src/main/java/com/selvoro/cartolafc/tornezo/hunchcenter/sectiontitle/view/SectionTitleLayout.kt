/*
 * Draws a section heading: a large italic title, with an image on the same row when one is given,
 * above a full-width centred subtitle. SectionTitle stacks a Row holding the title and the
 * optional image over the subtitle Text inside one padded Column. The text colours are read from
 * the current MaterialTheme. The preview wraps a sample heading in ElravexTheme.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.sectiontitle.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * The whole block gets 16dp of horizontal padding and 24dp of vertical padding, so the title and
 * subtitle sit inside that inset and never touch the screen edges.
 */
@Composable
fun SectionTitle(
    title: String,
    subtitle: String,
    @DrawableRes imageResorce: Int? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The text is only as wide as its content, so Center only aligns its lines against
            // each other while the row keeps the title at the start. The explicit fontSize and
            // fontStyle take precedence over those in ElravexTypography.title.
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                fontStyle = FontStyle.Italic,
                fontSize = 32.sp,
                style = ElravexTypography.title
            )
            // The image is composed only when imageResorce is non-null, so the title row then
            // holds just the text. The 12dp start padding keeps the image apart from the title,
            // and the empty content description is passed as given.
            imageResorce?.let {
                ElravexImage(
                    imageResorce,
                    "",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .wrapContentWidth()
                        .wrapContentHeight())
            }
        }
        // Unlike the title, the subtitle fills the full width, so TextAlign.Center centres it
        // across the whole column. A two-line subtitle such as the preview's, split by a newline,
        // gives two centred lines. The explicit 14sp takes precedence over the size in
        // ElravexTypography.subtitle.
        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp),
            color = MaterialTheme.colors.onSurface,
            style = ElravexTypography.subtitle,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
fun TornezoCenterSectionTitlePreview() {
    ElravexTheme {
        // No imageResorce is passed, so the preview shows the title row without an image.
        SectionTitle(
            title = "DÊ SEU PALPITE!",
            subtitle = "Quem se consagrará vencedor das partidas?\nPalpite e dispute com seus amigos!"
        )
    }
}
