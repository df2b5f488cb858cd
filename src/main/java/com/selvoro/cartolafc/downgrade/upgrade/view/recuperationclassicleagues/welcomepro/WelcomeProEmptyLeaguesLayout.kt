/*
 * Shows a full-screen welcome message centred in a column: an illustration, a title, two
 * paragraphs and one full-width button. Tapping the button calls continueClick and then saveClick
 * with an empty list, joined into one remembered lambda. Both callbacks default to no-ops, so
 * previews can call the layout with no arguments.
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
import androidx.compose.runtime.remember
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

@Composable
fun WelcomeProEmptyLeaguesLayout(
    continueClick: () -> Unit = {},
    saveClick: (List<Int>) -> Unit = {}
) {
    // This 22 dp value also sets the vertical padding of the second paragraph, so changing it
    // moves both the side margins and the space around that paragraph.
    val horizontalPadding = 22.dp
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ElravexImage(R.drawable.ilu_elravex_pro, null)
        // The explicit 20 sp fontSize takes precedence over any font size in
        // ElravexTypography.title.
        Text(
            text = "Bem-vindo ao Cartola PRO! \ud83c\udf89",
            modifier = Modifier.padding(top = 16.dp),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            style = ElravexTypography.title
        )
        // The vertical padding here is the only gap between the title and the third paragraph,
        // because that paragraph has no padding of its own.
        Text(
            text = "Agora voc\u00ea tem acesso a vantagens exclusivas PRO para mitar na temporada.",
            modifier = Modifier.padding(vertical = horizontalPadding),
            color = MaterialTheme.colors.onSurface,
            fontSize = 16.sp,
            fontFamily = ThemeFontFamily.regular,
            textAlign = TextAlign.Center
        )
        Text(
            text = "Aproveite as ligas especiais e an\u00e1lises exclusivas para mostrar que \u00e9 o verdadeiro mestre do Cartola. \ud83d\udcaa\u26bd\ufe0f",
            color = MaterialTheme.colors.onSurface,
            fontSize = 16.sp,
            fontFamily = ThemeFontFamily.regular,
            textAlign = TextAlign.Center
        )
        // Continuing without leagues saves an empty selection.
        val onContinueClick = remember(continueClick, saveClick) {
            {
                // Keying remember on both callbacks rebuilds this lambda when either changes, so a
                // stale callback is never called; continueClick runs first, and if it throws,
                // saveClick is skipped.
                continueClick()
                saveClick(emptyList())
            }
        }
        // The button spans the column's width minus 22 dp on each side, and 44 dp of top padding
        // separates it from the last paragraph.
        ElravexButton(
            text = "CONTINUAR",
            onClick = onContinueClick,
            modifier = Modifier.fillMaxWidth().padding(top = 44.dp),
            textSize = 14.sp
        )
    }
}
