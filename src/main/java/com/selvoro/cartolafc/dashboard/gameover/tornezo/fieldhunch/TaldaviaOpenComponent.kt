/*
 * Draws the game-over announcement banner, with a preview of it. One row holds a column of title
 * and description on the left and a header image on the right. Both texts take their color from
 * MaterialTheme.colors.onSecondary of whatever theme wraps the call.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun DralelioHeaderGameOver() {
    // The column's weight(1f) gives it all the width the image leaves. A long title therefore
    // wraps instead of pushing the image out of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Title and description are merged into a single accessibility node.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .weight(1f),
        ) {
            // The title and description are literal Portuguese strings, not string resources, so
            // they stay the same in every locale.
            val title = "NOVIDADE PRA VOCÊ, BOLÃO DO ELRAVEX!"
            // Explicit Text arguments override the matching style fields. Here the title gets
            // 30.sp italic whatever ElravexTypography.headline defines, and the description below
            // likewise gets 12.sp over the body size.
            Text(
                text = title,
                modifier = Modifier.padding(end = 5.dp, bottom = 4.dp),
                color = MaterialTheme.colors.onSecondary,
                fontSize = 30.sp,
                fontStyle = FontStyle.Italic,
                style = ElravexTypography.headline,
            )
            val description = "Descubra um jeito diferente de jogar e desafiar seus amigos."
            Text(
                text = description,
                modifier = Modifier.padding(end = 5.dp),
                color = MaterialTheme.colors.onSecondary,
                fontSize = 12.sp,
                style = ElravexTypography.body,
            )
        }
        ElravexImage(R.drawable.ic_dralelio_gameover_header, null)
    }
}

@Preview
@Composable
private fun DralelioHeaderPreview() {
    // Wrapped in ElravexTheme so the preview uses the app theme rather than unthemed defaults.
    ElravexTheme {
        DralelioHeaderGameOver()
    }
}
