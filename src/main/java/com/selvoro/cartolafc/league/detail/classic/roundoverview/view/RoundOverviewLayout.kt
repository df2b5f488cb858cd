/*
 * Renders a round summary card: a title row, then a surface whose text is held to three lines
 * until the user expands it. One local boolean drives the expand state, choosing the text's line
 * limit, whether the artificial-intelligence notice appears, and the toggle's label. Share and
 * expand taps are handed to the caller through callbacks, so the caller decides what sharing does
 * and can react to each toggle. The share button's label and icon come from the view model.
 */
package com.selvoro.cartolafc.league.detail.classic.roundoverview.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.share2.ShareRoundOverviewViewModel

import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.title.RoundOverviewTitleLayout
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * Every parameter has a default, which is why the preview can call this with no arguments. The
 * default view model, with its sample text, is built anew on each call that omits it, and both
 * default callbacks do nothing.
 */
@Composable
fun RoundOverviewLayout(
    overviewViewmodel: RoundOverviewViewModel = RoundOverviewViewModel(
        text = 
            "\ud83e\udd19\ud83c\udfae\ud83c\udfae Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! \ud83d\udca5",
        onShare = ShareRoundOverviewViewModel(
            "\ud83e\udd19\ud83c\udfae\ud83c\udfae Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! Fala, galera! \ud83d\udca5")
    ),
    onClickShare: () -> Unit = { },
    onClickExpand: (Boolean) -> Unit = { }
) {
    // The outer column spans the width with 16dp side margins and centres the title above the
    // card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title row comes from its own composable and takes no data from the view model.
        RoundOverviewTitleLayout()
        // The surface's height follows its content, so the card grows and shrinks as the text
        // expands or collapses.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ){
            // Kept with remember, so the flag survives recomposition but starts collapsed again
            // whenever this surface leaves composition or the activity is recreated, since it is
            // not saved state.
            var allContentVisible by remember { mutableStateOf(false) }
            // The inner column left-aligns the text, notice and button inside 16dp padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                //titulo dinamico
                Text(
                    text = overviewViewmodel.text,
                    lineHeight = 20.sp,
                    maxLines = if (allContentVisible) Int.MAX_VALUE else 3,
                    overflow = TextOverflow.Ellipsis,
                    style = TitleStyle,
                    color = MaterialTheme.colors.onSurface
                )
                // The text's line limit above reads the same flag. It allows 3 lines ending in an
                // ellipsis when collapsed and Int.MAX_VALUE lines, in effect no limit, when
                // expanded. The notice below appears only in the expanded state.
                if (allContentVisible) {
                    // espaçamento e label de Inteligencia artificial
                    Text(
                        text = "Texto gerado com suporte de inteligência artificial",
                        color = MaterialTheme.colors.secondary,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(top = 6.dp),
                        fontStyle = FontStyle.Italic,
                        style = TitleStyle,
                    )
                }
                //CompartilharView dinâmico
                ElravexButton(
                    text = overviewViewmodel.shareButtonLabel,
                    onClick = onClickShare,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    colors = ButtonColorEnum.ORANGE,
                    leftIcon = overviewViewmodel.shareButtonIconResId
                )
                // Exibe "MOSTRAR MAIS" ou "MOSTRAR MENOS" e alterna o texto completo
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(top = 4.dp)
                        .align(Alignment.CenterHorizontally)
                        .clickable {
                            // The callback receives the state from before the flip. Tapping while
                            // collapsed calls onClickExpand(false) and then expands. Tapping while
                            // expanded calls onClickExpand(true) and then collapses.
                            onClickExpand(allContentVisible)
                            // Flipping the state triggers recomposition, which updates the line
                            // limit, the notice and the label together.
                            allContentVisible = !allContentVisible
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The label names the action the next tap will perform, so it always reads the
                    // opposite of the current state.
                    Text(
                        text = if (allContentVisible) "MOSTRAR MENOS" else "MOSTRAR MAIS",
                        color = MaterialTheme.colors.primary,
                        fontSize = 12.sp,
                        style = PrimaryStyle,
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
