/*
 * Draws a full-width header row with a large italic two-line title and a smaller subtitle stacked
 * on the left and an image at the row's end, plus a preview of it. The text column takes whatever
 * width the image leaves. Both texts read MaterialTheme.colors.onSecondary, so their color comes
 * from whichever MaterialTheme encloses the composable.
 */
package com.selvoro.cartolafc.dashboard.valsavio.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun TornezoHeaderGameOver() {
    // Vertical centering keeps the image level with the middle of the text column however many
    // lines the texts wrap to.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both texts are read as a single accessibility node
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .weight(1F)
        ) {
            // The explicit fontSize and fontStyle override the ones in TextStyles.bodyMedium, and
            // the \n breaks the title into two lines.
            Text(
                text = "NOVIDADE PRA VOCÊ:\n BOLÃO DO ELRAVEX!",
                modifier = Modifier.padding(end = 5.dp, bottom = 4.dp),
                fontSize = 30.sp,
                fontStyle = FontStyle.Italic,
                color = MaterialTheme.colors.onSecondary,
                style = TextStyles.bodyMedium
            )
            Text(
                text = "Descubra um jeito diferente de jogar e desafiar seus amigos.",
                modifier = Modifier.padding(end = 5.dp),
                fontSize = 12.sp,
                color = MaterialTheme.colors.onSecondary,
                style = TextStyles.bodySmall
            )
        }
        // Unweighted, so the row measures it first at its own width and the weighted column gets
        // the remaining space.
        ElravexImage(R.drawable.img_bolao_card, null)
    }
}

/**
 * The preview is wrapped in ElravexTheme so that MaterialTheme.colors.onSecondary uses the app's
 * theme colors.
 */
@Preview
@Composable
private fun TornezoHeaderPreview() {
    ElravexTheme {
        TornezoHeaderGameOver()
    }
}
