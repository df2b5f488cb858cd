/*
 * Builds an end-of-season summary section: a centered headline above two cards that share the same
 * layout of an image, a title, a line of text and a button. GameOverResumeProLayout receives two
 * click callbacks and passes each one to the card whose button should fire it. Neither card holds
 * state, so the output depends only on the fixed strings, the drawables and the theme. The preview
 * draws the whole section inside ElravexTheme.
 */
package com.selvoro.cartolafc.dashboard.gameover.resume.pro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Both callbacks default to empty lambdas, so the preview can call this with no arguments and the
 * buttons simply do nothing when clicked.
 */
@Composable
fun GameOverResumeProLayout(
    onClickZenveVex: () -> Unit = {},
    onClickResume: () -> Unit = {}
){
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The headline has only an 8dp bottom gap and sits outside the 16dp horizontal padding of
        // the card column, so it is centered across the full width.
        Text(
            text = "VEJA SEU DESEMPENHO NO ELRAVEX 2023",
            color = MaterialTheme.colors.primary,
            fontSize = 14.sp,
            style = ElravexTypography.titleStyle,
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    start = 0.dp,
                    end = 0.dp,
                    bottom = 8.dp,
                )
                .align(Alignment.CenterHorizontally)
        )
        // This column wraps its content, so the cards simply stack in call order. The gap between
        // them comes from ZenveVexItem's own vertical padding, not from this arrangement.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            ResumeItem(onClickResume)
            // ZenveVexItem's Surface adds 8dp above and below, which separates it from
            // ResumeItem. ResumeItem has no outer padding of its own.
            ZenveVexItem(onClickZenveVex)
        }
    }
}

/**
 * Uses the same row structure as ZenveVexItem but has no outer padding, so spacing around it comes
 * from its neighbours.
 */
@Composable
fun ResumeItem(onClickResume: () -> Unit){
    // The Surface takes its width from the Row inside it, which fills the width available after
    // the parent column's 16dp side padding.
    Surface(
        shape = MaterialTheme.shapes.medium
    ) {
        // Row height is the taller of the 85dp image and the text column, plus 16dp above and
        // below. CenterVertically lines up the shorter of the two against the other.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = 12.dp,
                    vertical = 16.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weights 0.8 and 1, the image gets 0.8/1.8, about 44%, of the row's inner width.
            // The 12dp end padding comes after the weight in the chain, so the gap to the text is
            // taken out of that share. Fit then scales the drawable to the remaining box while
            // keeping its aspect ratio.
            ElravexImage(
                resourceId = R.drawable.img_icone_momento_oficial,
                contentDescription = "Imagem de uma prancheta com gráficos desenhados",
                modifier = Modifier
                    .height(85.dp)
                    .weight(0.8f)
                    .padding(
                        end = 12.dp
                    ),
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center
            )
            // The column wraps its own height, so Arrangement.Center only matters if the column
            // ends up taller than its three children.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ){
                Text(
                    text = "RESUMO DA TEMPORADA",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    style = ElravexTypography.titleStyle,
                    modifier = Modifier.padding(
                        top = 5.dp,
                        start = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                )
                Text(
                    text = "Confira os resultados finais!",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 11.sp,
                    style = ElravexTypography.bodyStyle,
                    modifier = Modifier.padding(
                        top = 5.dp,
                        start = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                )
                // Padding follows height in the modifier chain, so it falls inside the 43dp rather
                // than adding to it. If ElravexButton applies the modifier to its root, the
                // content gets 35dp of height and loses 14dp of width.
                ElravexButton(
                    text = "VER DESEMPENHO",
                    textSize = 10.sp,
                    onClick = onClickResume,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(43.dp)
                        .padding(
                            top = 8.dp,
                            end = 14.dp,
                        )
                )
            }
        }
    }
}

/**
 * The 8dp vertical padding on its Surface separates it from ResumeItem above it and adds 8dp of
 * space below it. Its button fires onClickZenveVex.
 */
@Composable
fun ZenveVexItem(onClickZenveVex: () -> Unit){
    Surface(
        shape = MaterialTheme.shapes.medium,
        modifier = Modifier.padding(
            vertical = 8.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = 12.dp,
                    vertical = 16.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Follows the same weight and padding split as ResumeItem's image, so both cards stay
            // aligned column for column. If either card's weights change, the other needs the same
            // change to stay matched.
            ElravexImage(
                resourceId = R.drawable.bg_super_cards,
                contentDescription = "Imagem de 3 cards em formato de leque",
                modifier = Modifier
                    .height(85.dp)
                    .weight(0.8f)
                    .padding(
                        end = 12.dp
                    ),
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ){
                Text(
                    text = "SUPER CARDS PRO",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    style = ElravexTypography.titleStyle,
                    modifier = Modifier.padding(
                        top = 5.dp,
                        start = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                )
                Text(
                    text = "Compartilhe seus cards da temporada com seus amigos!",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 11.sp,
                    style = ElravexTypography.bodyStyle,
                    modifier = Modifier.padding(
                        top = 5.dp,
                        start = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                )
                // The same 43dp-minus-padding sizing as in ResumeItem applies here. Keep the two
                // buttons in step so the cards look identical.
                ElravexButton(
                    text = "VER MEUS CARDS",
                    textSize = 10.sp,
                    onClick = onClickZenveVex,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(43.dp)
                        .padding(
                            top = 8.dp,
                            end = 14.dp,
                        )
                )
            }
        }
    }
}

/**
 * showBackground draws a plain background behind the preview.
 */
@Preview(
    showBackground = true
)
@Composable
private fun DefaultPreview() {
    // Wrapping the section in ElravexTheme means MaterialTheme.colors and shapes resolve to the
    // app's values rather than the Material defaults.
    ElravexTheme {
        GameOverResumeProLayout()
    }
}
