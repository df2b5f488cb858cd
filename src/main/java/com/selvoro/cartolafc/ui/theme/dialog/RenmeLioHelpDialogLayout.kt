/*
 * Shows a modal help dialog with an illustration, a title, an intro line, three numbered step rows
 * and a full-width action button. The layout holds no state of its own. Closing the dialog and the
 * button action are handed to the caller through two callbacks, and their empty defaults let the
 * preview render it without any wiring. Each step row comes from TextPill, which draws a rounded
 * label chip above a centred sentence whose second part is emphasised. The preview wraps
 * everything in the app theme, which supplies the colours and shapes the layout reads from
 * MaterialTheme.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButtonRightIcon
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles
import androidx.compose.foundation.shape.RoundedCornerShape
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
fun RenmeLioHelpDialogLayout(
    onDismissRequest: () -> Unit = {},
    onClickGoToGloboAccount: () -> Unit = {},
) {
    // Back press and taps outside both call onDismissRequest, but the dialog only goes away when
    // the caller stops composing it, so the caller owns its visibility.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    ) {
        // The Surface gives the content its background and the theme's medium rounded shape;
        // without it the column would draw straight onto the transparent dialog window.
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty content description marks the illustration as decorative, so screen
                // readers skip it.
                ElravexImage(
                    resourceId = R.drawable.faq_question_illustration,
                    contentDescription = "",
                    modifier = Modifier,
                )
                Text(
                    text = "Como falar no chat do Elravex?",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                    style = TextStyles.SubtitleStyle,
                )
                Text(
                    text = "Para entrar em contato com o nosso time do Elravex, siga os 3 passos abaixo:",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    fontSize = 14.sp,
                    style = TextStyles.TitleStyle,
                )
                TextPill(
                    textPill = "1\u00ba Passo",
                    firstTextDescription = "Acesse ",
                    secondTextDescription = "Meus Produtos Vexora."
                )
                TextPill(
                    textPill = "2\u00ba Passo",
                    firstTextDescription = "Na p\u00e1gina da sua assinatura clique em ",
                    secondTextDescription = "Elravex Pro."
                )
                TextPill(
                    textPill = "3\u00ba Passo",
                    firstTextDescription = "No final da p\u00e1gina no Elravex PRO, clique em ",
                    secondTextDescription = "Falar com o Atendimento."
                )
                // The button passes onClickGoToGloboAccount through unchanged and does not dismiss
                // the dialog, so the caller decides whether to close it after acting.
                ElravexButtonRightIcon(
                    text = "ACESSE MEUS PRODUTOS VEXORA",
                    rightIcon = R.drawable.ic_home_add_to_favorites,
                    onClick = onClickGoToGloboAccount,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    iconTintColor = MaterialTheme.colors.onPrimary
                )
            }
        }
    }
}

/**
 * Renders one step. textPill goes in the chip, then firstTextDescription in normal weight followed
 * directly by secondTextDescription in heavier weight. No space is inserted between the two parts,
 * so the first part must end with its own space, as "Acesse " does in the calls above.
 */
@Composable
fun TextPill(textPill: String, firstTextDescription: String, secondTextDescription: String) {
    Column(
        modifier = Modifier.padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            modifier = Modifier.padding(top = 16.dp),
            shape = RoundedCornerShape(10.dp),
            color = MaterialTheme.colors.primary,
        ) {
            // Padding is applied outside the fixed height, so each chip is 14.dp plus 4.dp above
            // and below, 22.dp in total. wrapContentHeight centres the 12.sp text within the 14.dp
            // band, which keeps every chip the same height.
            Text(
                text = textPill,
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                        vertical = 4.dp,
                    )
                    .height(14.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = MaterialTheme.colors.onPrimary,
                fontSize = 12.sp,
                style = TextStyles.PrimaryStyle,
            )
        }
        Text(
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            fontSize = 12.sp,
            style = TextStyles.TitleStyle,
            text = buildAnnotatedString {
                append(firstTextDescription)
                // Only the font weight is borrowed from SubtitleStyle, so the emphasised part
                // keeps the size, colour and alignment of the text around it.
                withStyle(SpanStyle(fontWeight = TextStyles.SubtitleStyle.fontWeight)) {
                    append(secondTextDescription)
                }
            }
        )
    }
}

@Preview
@Composable
fun RenmeLioHelpPreview() {
    // The theme wrapper is needed because the layout reads its colours and shapes from
    // MaterialTheme.
    ElravexTheme {
        RenmeLioHelpDialogLayout()
    }
}
