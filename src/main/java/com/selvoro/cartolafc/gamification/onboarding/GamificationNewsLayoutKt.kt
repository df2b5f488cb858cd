/*
 * Renders a scrollable onboarding screen for a mission-style challenge: a header image, a tag, a
 * title, then three numbered steps, each a primary-coloured heading followed by a body line. The
 * round count is inserted into the first step's text. A Box stacks two columns: a full-height
 * scrolling column anchored at the top, and a non-scrolling column pinned to the bottom that holds
 * a beta note and the continue button. The caller supplies behaviour only through onClick, which
 * the button invokes; rounds affects nothing but displayed text.
 */
package com.selvoro.cartolafc.gamification.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.newstag.NewsTagLayout

@Composable
fun GamificationNewsLayout(rounds: Int = 10, onClick: () -> Unit = {}) {
    // Box draws its children in declaration order, so the bottom column is layered above the
    // scrolling column wherever the two overlap.
    Box(
        Modifier.background(
            color = MaterialTheme.colors.background,
            shape = RectangleShape
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxHeight gives the column the Box's full height. rememberScrollState keeps the
        // scroll position across recompositions. verticalScroll lets the children take more height
        // than the screen and scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            ElravexImage(
                resourceId = R.drawable.gamification_new_tag,
                contentDescription = null,
                modifier = Modifier.padding(top = 36.dp)
            )
            NewsTagLayout(modifier = Modifier.padding(top = 24.dp))
            // The title sets no textAlign; it is centred only as a whole block by the column's
            // CenterHorizontally alignment.
            Text(
                text = "Missão Elravex",
                Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                color = MaterialTheme.colors.primary,
                fontSize = 22.sp,
                style = TextStyles.PrimaryStyle
            )

            // Each step is a pair: a heading in the primary colour with PrimaryStyle, then a body
            // in onBackground with TitleStyle and only 4dp of top padding. The first heading has
            // 38dp of top padding and later headings have 22dp, so each body sits close to its own
            // heading.
            Text(
                text = "1. Realize o desafio",
                modifier = Modifier.padding(start = 16.dp, top = 38.dp, end = 16.dp),
                color = MaterialTheme.colors.primary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.PrimaryStyle
            )

            Text(
                text = "Escale seu time por $rounds rodadas consecutivas",
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                color = MaterialTheme.colors.onBackground,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.TitleStyle
            )

            Text(
                text = "2. Resgate sua recompensa",
                modifier = Modifier.padding(start = 16.dp, top = 22.dp, end = 16.dp),
                color = MaterialTheme.colors.primary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.PrimaryStyle
            )

            Text(
                text = " Após concluir o desafio você deve resgatar sua recompensa exclusiva",
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                color = MaterialTheme.colors.onBackground,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.TitleStyle
            )

            Text(
                text = "3. Deixe sua opinião",
                modifier = Modifier.padding(start = 16.dp, top = 22.dp, end = 16.dp),
                color = MaterialTheme.colors.primary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.PrimaryStyle
            )

            Text(
                text = "Queremos saber o que você achou de participar da Missão Elravex",
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                color = MaterialTheme.colors.onBackground,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.TitleStyle
            )
        }
        // align comes from the Box scope and pins this column to the bottom centre, independent of
        // the scroll position above.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Versão Beta",
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                color = MaterialTheme.colors.onBackground,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.TitleStyle
            )

            // onClick is forwarded unchanged. fillMaxWidth stretches the button to the width
            // allowed by the Box, with 16dp margins on the sides and bottom.
            ElravexButton(
                text = "CONTINUAR",
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp)
            )
        }
    }
}
