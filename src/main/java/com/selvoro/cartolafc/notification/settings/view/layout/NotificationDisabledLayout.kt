/*
 * Lays out a column that stacks a drawable illustration above a centered paragraph of text, with
 * no state or callbacks.
 */
package com.selvoro.cartolafc.notification.settings.view.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.notification.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The caller's modifier goes only on the outer Column, and the 16 dp padding is chained after it,
 * so caller size or placement applies outside that padding.
 */
@Composable
fun NotificationDisabledLayout(
    modifier: Modifier = Modifier,
) {
    // Top arrangement stacks the children from the top edge. Horizontal centering aligns both the
    // image and the text within the column width.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(16.dp),
    ) {
        ElravexImage(
            resourceId = R.drawable.notifications_disabled,
            contentDescription = "Ilustra\u00e7\u00e3o de uma m\u00e3o segurando um telefone e no visor do telefone uma tela laranja",
        )
        // The explicit color and fontSize arguments take precedence over the matching values in
        // TextStyles.TitleStyle. The 18 dp top padding separates the text from the image.
        Text(
            text = "Habilite as notifica\u00e7\u00f5es e receba as principais novidades do seu time e das suas competi\u00e7\u00f5es, al\u00e9m de dicas e not\u00edcias para fazer as melhores escala\u00e7\u00f5es!",
            modifier = Modifier.padding(top = 18.dp),
            color = MaterialTheme.colors.onSurface,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            style = TextStyles.TitleStyle,
        )
    }
}
