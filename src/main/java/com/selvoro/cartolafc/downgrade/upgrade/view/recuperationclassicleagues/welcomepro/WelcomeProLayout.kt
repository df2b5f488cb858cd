/*
 * Shows a centered welcome screen with an illustration, two headline texts, a body paragraph and a
 * full-width continue button. Only the button is interactive, and each tap is forwarded to the
 * caller-supplied callback.
 */
package com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.welcomepro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeFontFamily

/**
 * The callback defaults to a no-op, so the layout can be composed without a handler, as the
 * preview does.
 */
@Composable
fun WelcomeProLayout(continueClick: () -> Unit = {}) {
    // Children are centered both ways on the whole screen, and the 22dp side padding also narrows
    // the full-width button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ElravexImage(R.drawable.illustration_recuperation_classic_leagues, null)
        // The 16dp top padding separates the title from the illustration; the subtitle below has
        // none, so it sits directly under the title.
        Text(
            text = "Seja bem-vindo ao PRO!",
            modifier = Modifier.padding(top = 16.dp),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            style = ElravexTypography.headline,
        )
        Text(
            text = "Recupere suas Ligas Clássicas",
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            style = ElravexTypography.headline,
        )
        // The body text uses the theme's onSurface color and the regular font family instead of
        // the headline style.
        Text(
            text = "Selecione as ligas clássicas que quer recuperar e prepare-se para mais uma temporada.",
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colors.onSurface,
            fontSize = 16.sp,
            fontFamily = ThemeFontFamily.regular,
            textAlign = TextAlign.Center,
        )
        // The lambda looks up the callback on every tap, and the 44dp top padding sets the button
        // apart from the text block.
        ElravexButton(
            text = "CONTINUAR",
            onClick = { continueClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 44.dp),
            textSize = 14.sp,
        )
    }
}
