/*
 * Draws the World Cup end-of-round section as a centered vertical stack: a caption, a promo card
 * for Elravex Express, a Gato Mestre card and a grass image at the bottom. The composable keeps no
 * state and only reports taps through its two callbacks. Each callback fires from two places: the
 * card's own click and the button inside that card. So tapping anywhere on a card triggers the
 * same action as its button. The only value shared between parts is the dark green that colors the
 * second card and tints its arrow icon.
 */
package com.selvoro.cartolafc.dashboard.gameover.worldcup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.bodyTextStyle
import com.selvoro.cartolafc.ui.theme.cardTextColor
import com.selvoro.cartolafc.ui.theme.headlineTextStyle

/**
 * Both callbacks default to empty lambdas, which is what lets the preview call this with no
 * arguments.
 */
@Composable
fun GameOverWorldCupLayout(
    onClickExpress: () -> Unit = {},
    onClickMasterCat: () -> Unit = {}
) {
    // The column fills the width but wraps its height, so the section is as tall as the caption,
    // both cards and the bottom image stacked together.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = MaterialTheme.colors.onBackground),
        horizontalAlignment = CenterHorizontally
    ) {
        // The caption uses the theme's secondary color because it sits on the column background,
        // unlike the card texts, which use cardTextColor.
        Text(
            text = "COPA DO MUNDO DA FIFA 2022™",
            color = MaterialTheme.colors.secondary,
            modifier = Modifier.padding(top = 8.dp),
            fontSize = 12.sp,
            style = headlineTextStyle
        )
        // Padding comes before fillMaxWidth, so the card is the parent width minus 32dp. Because
        // clickable comes after the padding, the 16dp margins do not react to taps. There is no
        // bottom padding; the gap below comes from the next card's top padding.
        Card(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp)
                .fillMaxWidth()
                .clickable { onClickExpress() },
            content = {
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .background(
                            Brush.radialGradient(
                                listOf(
                                    Color(0xFF0000C3),
                                    Color(0xFF000081)
                                ),
                                center = Offset(350f, 200f),
                                radius = 600f
                            )
                        )
                ) {
                    // Both images are anchored bottom-end and drawn in declaration order, so this
                    // line art lies underneath the illustration.
                    ElravexImage(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        resourceId = R.drawable.background_gameover_express_line,
                        contentDescription = ""
                    )
                    // The illustration is fixed at 105dp wide. Crop with CenterStart fills that
                    // box and trims any overflow from the right, keeping the left part of the
                    // picture visible.
                    ElravexImage(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .width(105.dp),
                        resourceId = R.drawable.express_gameover_all,
                        contentDescription = "Ilustração de um cartoleiro com a camisa do express erguendo uma taça, com confetes ao fundo",
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.CenterStart
                    )
                    // The 240dp width includes the 16dp start padding, leaving 224dp for text.
                    // Declared last, the column draws on top of both images.
                    Column(
                        modifier = Modifier.width(240.dp)
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                                bottom = 16.dp
                            )
                    ) {
                        Text(
                            text = "A Copa chegou no Elravex Express!",
                            color = cardTextColor,
                            style = headlineTextStyle
                        )
                        // A 14sp line height on 12sp text keeps the two-line body compact.
                        Text(
                            modifier = Modifier.padding(top = 8.dp),
                            text = "Escale os melhores craques e ganhe dinheiro na maior " +
                                "competição do mundo!",
                            color = cardTextColor,
                            fontSize = 12.sp,
                            lineHeight = 14.sp,
                            style = bodyTextStyle
                        )
                        // The button calls the same onClickExpress as the card, so tapping the
                        // button or the card leads to the same action.
                        ElravexButton(
                            modifier = Modifier.padding(top = 25.dp)
                                .width(156.dp)
                                .height(40.dp),
                            text = "JOGUE AGORA",
                            onClick = onClickExpress,
                            colors = ButtonColorEnum.ORANGE
                        )
                    }
                }
            }
        )

        // One value colors both the card background and the arrow tint, so the icon matches the
        // card.
        val greenMasterCat = Color(0xFF214001)
        // Here fillMaxWidth comes before padding(16dp). The visible card still ends up 32dp
        // narrower than the parent, matching the first card. Its top padding supplies the 16dp gap
        // between the cards.
        Card(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp)
                .clickable { onClickMasterCat() },
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(greenMasterCat),
                    verticalAlignment = CenterVertically
                ) {
                    // The logo is clipped to 70 by 90dp. Crop with TopEnd keeps the upper right of
                    // the image.
                    ElravexImage(
                        modifier = Modifier.width(70.dp)
                            .height(90.dp),
                        resourceId = R.drawable.footbal_master_cat_logo,
                        contentDescription = "Gato Mestre de óculos e braços cruzados",
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopEnd
                    )
                    // weight(1f) lets the logo and the arrow button be measured first. The text
                    // column takes whatever width remains, so long text wraps instead of pushing
                    // the arrow off the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = "Gato Mestre na Copa!",
                            color = cardTextColor,
                            fontSize = 14.sp,
                            style = headlineTextStyle
                        )
                        // bodyTextStyle applies to the whole string; only the middle span swaps in
                        // the headline font weight.
                        Text(
                            buildAnnotatedString {
                                append("Estatísticas e dicas para jogar o ")
                                // Reuses the headline weight so "Elravex Express" stands out
                                // within the body text.
                                withStyle(
                                    SpanStyle(fontWeight = headlineTextStyle.fontWeight)
                                ) {
                                    append("Elravex Express")
                                }
                                append(" e concorrer a muitos prêmios.")
                            },
                            color = cardTextColor,
                            lineHeight = 14.sp,
                            fontSize = 12.sp,
                            style = bodyTextStyle
                        )
                    }
                    // CircleShape clips this card into a circle around the 28dp button. The 16dp
                    // start and end padding separates it from the text and from the row edge.
                    Card(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        shape = CircleShape
                    ) {
                        // The button fires onClickMasterCat, the same action as the surrounding
                        // card's click.
                        IconButton(
                            onClick = onClickMasterCat,
                            modifier = Modifier.size(28.dp)
                        ) {
                            // The 12dp icon leaves 8dp of space on each side inside the 28dp
                            // button.
                            Icon(
                                modifier = Modifier.size(12.dp),
                                painter = painterResource(id = R.drawable.gs_arrow_diagonal_45_grid),
                                tint = greenMasterCat,
                                contentDescription = "Acessar"
                            )
                        }
                    }
                }
            }
        )

        // FillWidth scales the image to the full width and derives its height from the aspect
        // ratio. Added to the card's 16dp bottom padding, the 6dp top padding leaves a 22dp gap
        // above the grass.
        ElravexImage(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 6.dp),
            resourceId = R.drawable.gameover_chart_background,
            contentDescription = "Grama de um campo de futebol",
            contentScale = ContentScale.FillWidth
        )
    }
}
