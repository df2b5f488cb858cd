/*
 * Renders the free-tier end-of-season screen: a centred header above two tappable cards, one for
 * the season summary and one for the competitions area. GameOverResumeFreeLayout stacks the cards,
 * and each card is built by its own composable that receives only its click callback. Both cards
 * share one structure: a Surface holding a Row with an image on the left and a text column with a
 * button on the right. Nothing here holds state, so every tap goes straight to the lambda supplied
 * by the caller.
 */
package com.selvoro.cartolafc.dashboard.gameover.resume.view.free

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * Both callbacks default to empty lambdas, so the screen can be drawn with no arguments, as the
 * preview does, and a tap then does nothing.
 */
@Composable
fun GameOverResumeFreeLayout(
    onClickResume: () -> Unit = {},
    onClickFreeZenveVex: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Alignment on the child overrides the parent's Start alignment, so only this header is
        // centred.
        Text(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .align(Alignment.CenterHorizontally),
            text = "VEJA SEU DESEMPENHO NO ELRAVEX",
            color = MaterialTheme.colors.onBackground,
            style = PrimaryStyle,
            fontSize = 14.sp
        )

        // The 16dp side inset applies to both cards. Each card also adds 8dp above and below
        // itself, so 16dp separates the two cards.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The order of these calls sets the on-screen order: the season summary card sits
            // above the competitions card.
            ResumeItem(onClickResume)
            ZenveVexItem(onClickFreeZenveVex)
        }
    }
}

/**
 * Fills one card with fixed texts and a clipboard image. Only the button is wired to
 * onClickResume, so a tap elsewhere on the card does nothing.
 */
@Composable
fun ResumeItem(onClickResume: () -> Unit) {
    // The medium shape from the current MaterialTheme sets the card's corners, so this must be
    // drawn inside a theme such as ElravexTheme.
    Surface(
        modifier = Modifier
            .padding(vertical = 8.dp),
        shape = MaterialTheme.shapes.medium
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Row weights split the width left after the row's 12dp side padding: 0.8 to the image
            // and 1.0 to the text column. With 300dp free, that gives about 133dp and 167dp. The
            // 12dp end padding sits inside the image's share.
            ElravexImage(
                modifier = Modifier.size(85.dp)
                    .weight(0.8f)
                    .padding(end = 12.dp),
                resourceId = R.drawable.ic_layout_pancheta,
                contentDescription = "Imagem de uma prancheta com gráficos desenhados",
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
            )
            // Texts and the button stack top to bottom in this column and are centred vertically
            // against the image.
            Column(
                modifier = Modifier.weight(1.0f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.padding(top = 5.dp),
                    text = "RESUMO DA TEMPORADA",
                    color = MaterialTheme.colors.onSecondary,
                    style = PrimaryStyle,
                    fontSize = 12.sp
                )
                Text(
                    modifier = Modifier.padding(top = 5.dp),
                    text = "Confira os resultados finais!",
                    color = MaterialTheme.colors.onSecondary,
                    style = TitleStyle,
                    fontSize = 11.sp,
                )
                // The button spans the text column's full width less a 14dp end inset, and it
                // calls onClickResume directly.
                ElravexButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, end = 14.dp),
                    onClick = onClickResume,
                    text = "VER DESEMPENHO",
                    textSize = 10.sp,
                )
            }
        }
    }
}

/**
 * Mirrors ResumeItem but uses the cards image, different texts and onClickZenveVex. Layout changes
 * must be made in both functions to keep the two cards matching.
 */
@Composable
fun ZenveVexItem(onClickZenveVex: () -> Unit) {
    Surface(
        modifier = Modifier
            .padding(vertical = 8.dp),
            shape = MaterialTheme.shapes.medium
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ElravexImage(
                modifier = Modifier.size(85.dp)
                    .weight(0.8f)
                    .padding(end = 12.dp),
                resourceId = R.drawable.ic_layout_cards,
                contentDescription = "Imagem de 3 cards em formato de leque",
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
            )
            Column(
                modifier = Modifier.weight(1.0f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.padding(top = 5.dp),
                    text = "SUPER CARDS PRO",
                    color = MaterialTheme.colors.onSecondary,
                    style = PrimaryStyle,
                    fontSize = 12.sp
                )
                // The embedded newline forces the break after "veja os", whatever the column
                // width, and the space after it starts the second line.
                Text(
                    modifier = Modifier.padding(top = 5.dp),
                    text = "Acesse suas ligas e veja os \n Super Cards de outros times PRO",
                    color = MaterialTheme.colors.onSecondary,
                    style = TitleStyle,
                    fontSize = 11.sp,
                )
                // Unlike the summary button, this one also adds wrapContentHeight. Its tap goes
                // straight to onClickZenveVex.
                ElravexButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 8.dp, end = 14.dp),
                    onClick = onClickZenveVex,
                    text = "VER COMPETIÇÕES",
                    textSize = 10.sp,
                )
            }
        }
    }
}

/**
 * Wrapping in ElravexTheme supplies the MaterialTheme colours and shapes the layout reads. The
 * default no-op callbacks let it render without any handlers.
 */
@Composable
private fun DefaultPreview() {
    ElravexTheme {
        GameOverResumeFreeLayout()
    }
}
