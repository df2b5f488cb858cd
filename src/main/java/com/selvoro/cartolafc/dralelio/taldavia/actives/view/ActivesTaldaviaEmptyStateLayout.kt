/*
 * Shows the empty state for the active pools list: a decorative image, a heading, an explanatory
 * message and two full-width buttons stacked in a centered column. The composable keeps no state
 * of its own. Taps are passed straight to the caller's onClickCreate and onClickExplore lambdas.
 */
package com.selvoro.cartolafc.dralelio.taldavia.actives.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.dralelio.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Both callbacks default to no-ops, so the preview can render the layout with no arguments.
 */
@Composable
fun ActivesTaldaviaEmptyStateLayout(
    onClickCreate: () -> Unit = {},
    onClickExplore: () -> Unit = {}
) {
    // Centers each child horizontally and stretches the column to the parent's width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.explore_taldavia_featured_icon),
            contentDescription = null
        )
        Text(
            text = "Nenhum bolão até o momento...",
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            fontSize = 16.sp,
            color = MaterialTheme.colors.onSurface,
            style = TextStyles.PrimaryStyle
        )
        // Only the word "Explorar" takes PrimaryStyle's font weight, so the tab name stands out in
        // the message.
        val annotatedText: AnnotatedString = buildAnnotatedString {
            append("Você ainda não participa de um bolão. Crie um e dispute com os seus amigos ou acesse a aba ")
            // The span copies just the font weight, and the word keeps TitleStyle for everything
            // else.
            withStyle(
                style = SpanStyle(
                    fontWeight = TextStyles.PrimaryStyle.fontWeight
                )
            ) {
                append("Explorar")
            }
            append(" e participe de um bolão!")
        }
        // The explicit fontSize and color here take precedence over the matching values in
        // TitleStyle.
        Text(
            text = annotatedText,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            fontSize = 16.sp,
            color = MaterialTheme.colors.onSurface,
            style = TextStyles.TitleStyle,
            textAlign = TextAlign.Center
        )
        ElravexButton(
            text = "CRIAR BOLÃO",
            onClick = onClickCreate,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
            colors = ButtonColorEnum.ORANGE
        )
        // The last button alone adds bottom padding, which leaves space under the column.
        ElravexButton(
            text = "EXPLORAR BOLÃO",
            onClick = onClickExplore,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            colors = ButtonColorEnum.WHITE
        )
    }
}
