/*
 * Shows a full-screen notice that notifications for the app are disabled on the device, with an
 * illustration, a centred title and explanation, and a full-width button asking the user to change
 * the device permissions. The screen holds no state and decides nothing about navigation. Whatever
 * the button does comes entirely from the onClickButton lambda.
 */
package com.selvoro.cartolafc.notification.settings.view.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * onClickButton defaults to an empty lambda, so a caller that omits it gets a button that does
 * nothing when pressed.
 */
@Composable
fun NotificationSystemTurnedOffLayout(
    onClickButton: () -> Unit = {}
) {
    // The background is applied before the padding, so it fills the whole screen while the 16dp
    // only insets the content. Arrangement.Top stacks the children from the top rather than
    // centring them. The gaps between children come from each child's own top padding: 16dp above
    // each text and 40dp above the button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.background, shape = RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is a fixed 168dp square. ContentScale.Crop fills that square and trims any
        // part of the drawable outside its aspect ratio. The contentDescription is what
        // accessibility services read aloud for the illustration.
        ElravexImage(
            modifier = Modifier.size(168.dp),
            resourceId = R.drawable.il_notification_system_turned_off,
            contentDescription = "Ilustração de uma mulher com cabelo presos loiros segurando um celular na mão em cima do telefone um círculo laranja com um desenho branco de um sino",
            contentScale = ContentScale.Crop
        )

        // Título
        Text(
            text = "As notificações do Elravex estão desabilitadas no seu dispositivo!",
            modifier = Modifier.padding(top = 16.dp),
            color = MaterialTheme.colors.onSurface,
            fontSize = 18.sp,
            style = TextStyles.PrimaryStyle,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )

        // Subtítulo
        Text(
            text = "Altere as permissões de notificação para poder receber as principais novidades do seu time e das suas competições, além de dicas e notícias para fazer as melhores escalações!",
            modifier = Modifier.padding(top = 16.dp),
            color = MaterialTheme.colors.onBackground,
            fontSize = 16.sp,
            style = TextStyles.TitleStyle,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )

        // Botão
        ElravexButton(
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth(),
            text = "ALTERAR PERMISSÕES DO DISPOSITIVO",
            onClick = onClickButton,
            colors = ButtonColorEnum.ORANGE
        )
    }
}
