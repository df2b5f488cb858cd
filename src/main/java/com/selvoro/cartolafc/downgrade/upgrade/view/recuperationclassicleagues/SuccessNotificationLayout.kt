/*
 * Shows a confirmation screen after leagues are recovered: an image, a success message and a
 * full-width button stacked in a centered column. The button forwards taps to the continueClick
 * callback, and the preview renders the screen inside the app theme with the default no-op
 * callback.
 */
package com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun SuccessNotificationLayout(
    continueClick: () -> Unit = {}
) {
    // Filling the whole screen with centered arrangement places the group in the middle both ways.
    // The 22dp horizontal padding also keeps the full-width button 22dp from each edge.
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ElravexImage(R.drawable.iz_maobolinhaaplausis, null, Modifier.size(170.dp))

        // The message is a fixed literal rather than a string resource, and it sits 16dp below the
        // image.
        Text(
            text = "Ligas Recuperadas com sucesso!",
            modifier = Modifier.padding(top = 16.dp),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            style = ElravexTypography.body
        )

        // The lambda calls continueClick when tapped, so the caller decides where to navigate. The
        // 44dp top padding separates the button from the message.
        ElravexButton(
            text = "CONTINUAR PARA O JOGO",
            onClick = { continueClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 44.dp),
            textSize = 14.sp
        )
    }

}

/**
 * The preview passes no callback, so the button does nothing here.
 */
@Preview
@Composable
fun SavedChangesPreview() {
    ElravexTheme {
        SuccessNotificationLayout()
    }
}
