/*
 * Draws a promotional header: a text column holding an italic two-line title and a short tagline,
 * set beside a trophy image in one full-width row. The private preview below renders the same
 * header inside the app theme, so the MaterialTheme colors resolve.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch

import androidx.compose.foundation.layout.Arrangement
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
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.BodyTextStyle
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TitleTextStyle

@Composable
fun TornezoHeaderGameOver() {
    // SpaceEvenly only spreads out leftover width, and the weighted column leaves none, so in
    // practice the text and the image sit edge to edge inside the 16dp padding.
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Row measures the unweighted image first and gives this column all the remaining width,
        // so long text wraps instead of pushing the image off screen.
        Column(
            Modifier
                // Both texts are read as a single accessibility node
                .semantics(mergeDescendants = true) {}
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The embedded newline forces the title onto two lines. The space after it indents the
            // second line by one character.
            Text(
                text = "NOVIDADE PRA VOCÊ:\n BOLÃO DO ELRAVEX!",
                modifier = Modifier.padding(end = 5.dp, bottom = 4.dp),
                color = MaterialTheme.colors.onSecondary,
                fontSize = 30.sp,
                fontStyle = FontStyle.Italic,
                style = TitleTextStyle
            )
            // Both texts use onSecondary, so they stay readable only on a secondary-colored
            // background supplied by the parent.
            Text(
                text = "Descubra um jeito diferente de jogar e desafiar seus amigos.",
                modifier = Modifier.padding(
                    end = 5.dp
                ),
                color = MaterialTheme.colors.onSecondary,
                fontSize = 12.sp,
                style = BodyTextStyle
            )
        }
        ElravexImage(R.drawable.trophy_with_elravex_flag, null)
    }
}

/**
 * Wrapped in ElravexTheme so the preview reads MaterialTheme colors and text styles from the app
 * theme.
 */
@Preview
@Composable
private fun TornezoHeaderPreview() {
    ElravexTheme {
        TornezoHeaderGameOver()
    }
}
