/*
 * Draws a help section as a centered heading over a rounded card that holds an icon, two lines of
 * text and two full-width buttons. Nothing is stored; the two callback parameters are the only
 * link to the caller, and each button forwards its click to one of them. Both callbacks default to
 * empty lambdas, so the layout can be shown without wiring any actions.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.renmelio.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun RenmeLioHelpCardLayout(
    clickGoToMyAccount: () -> Unit = {},
    clickGoToHelp: () -> Unit = {}
) {

    // The card's corner radius is set only here, at 8dp on every corner.
    val cardShape = RoundedCornerShape(8.dp)

    // The outer column fills the width, paints the theme background and adds 24dp above and below.
    // Center only has a visible effect when the parent forces a height taller than the content.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = MaterialTheme.colors.background, shape = RectangleShape)
            .padding(top = 24.dp, bottom = 24.dp)
        ,verticalArrangement = Arrangement.Center
    ) {

        // The column sets no horizontalAlignment, so align centers just this heading; it uses
        // onBackground to contrast with the column's background.
        Text(
            text = "D\u00daVIDAS SOBRE A ASSINATURA?",
            Modifier
                .align(Alignment.CenterHorizontally)
                .background(color = MaterialTheme.colors.background, shape = RectangleShape),
            color = MaterialTheme.colors.onBackground,
            style = TextStyles.paragraphBold,
            fontSize = 14.sp
        )

        // Padding applied before the card insets it 10dp from each side and 8dp from the heading,
        // instead of padding its inner content.
        Card(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            shape = cardShape,
            content = {

                Column(
                    modifier = Modifier.fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // A null contentDescription marks the chat icon as decorative for
                    // accessibility services.
                    ElravexImage(
                        modifier = Modifier.padding(bottom = 4.dp),
                        resourceId = R.drawable.ic_chat,
                        contentDescription = null,
                    )

                    // Card texts use onSecondary rather than the heading's onBackground color.
                    Text(
                        text = "FALE CONOSCO",
                        color = MaterialTheme.colors.onSecondary,
                        style = TextStyles.paragraphBold,
                        fontSize = 12.sp,
                    )

                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = "Entre em contato via chat sobre seu plano PRO.",
                        color = MaterialTheme.colors.onSecondary,
                        style = TextStyles.paragraph,
                        fontSize = 12.sp,
                    )

                    // Passing the Modifier by position after the named onClick compiles only
                    // because onClick sits in its own position as the second parameter, so
                    // reordering ElravexButton's parameters would break this call.
                    ElravexButton(
                        "ACESSAR MINHA CONTA ACME",
                        onClick = clickGoToMyAccount,
                        Modifier.fillMaxWidth(1f).padding(vertical = 16.dp),
                        leftIcon = R.drawable.ic_d_globo,
                        textSize = 10.sp
                        )

                    // Everything after the label is named here, and only this button sets colors,
                    // to ButtonColorEnum.WHITE.
                    ElravexButton(
                        "QUER AJUDA PARA ACESSAR O CHAT?",
                        onClick = clickGoToHelp,
                        modifier = Modifier.fillMaxWidth(1f),
                        colors = ButtonColorEnum.WHITE,
                        textSize = 10.sp,

                    )

                }


            }

        )

    }

}
