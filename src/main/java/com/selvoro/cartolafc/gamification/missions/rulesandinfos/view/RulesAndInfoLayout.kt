/*
 * Draws a collapsible rules-and-information panel: a tappable header row with an info icon, a
 * title and an arrow, then a divider, then a body that animates in and out to show the rules text
 * through HtmlText. One remembered boolean drives the arrow's rotation, the body's visibility and
 * the value passed to the caller's onClick, so the panel starts collapsed and each tap flips it.
 * The caller only hears about taps and cannot set the expanded state from outside.
 */
package com.selvoro.cartolafc.gamification.missions.rulesandinfos.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.dropdown.HtmlText

/**
 * onClick gets the expanded state as it stood before the tap, so false means this tap is opening
 * the panel. rulesText is handed to HtmlText unchanged, with its bullets split by newline
 * characters.
 */
@Suppress("LambdaParameterInTrailingPosition")
@Composable
fun RulesAndInfoLayout(
    modifier: Modifier = Modifier,
    onClick: (Boolean) -> Unit = { },
    rulesText: String = "• O seu progresso no desafio só é contabilizado após você confirmar que deseja participar da Missão Elravex clicando no botão “Quero participar agora”.\n" +
            "• É contabilizado como progresso apenas uma escalação por rodada que deve ser feita e salva pelo cartoleiro.\n" +
            "• Caso você deixe de escalar de forma consecutiva, a missão e o seu progresso serão reiniciados.\n" +
            "• Pode haver um pequeno atraso na atualização do seu progresso após realizar uma escalação válida.\n" +
            "• Para ter acesso a sua recompensa após finalizar o desafio você deve solicitar o resgate na tela da Missão Elravex.",
) {

    Surface(
        modifier = modifier,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Starts false, so the body is hidden at first. Because this uses remember rather
                // than rememberSaveable, the state is lost if the panel leaves composition or the
                // activity is recreated, and the panel comes back collapsed.
                var visibleState by remember {
                    mutableStateOf(false)
                }
                // clickable comes before padding, so the 16dp padding lies inside the tap target
                // and the whole header, margins included, reacts to touch.
                Row(
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                // Reports the state before toggling it
                                onClick(visibleState)
                                visibleState = !visibleState
                            }
                        )
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colors.primary
                    )
                    // weight(1f) takes all width the icon and arrow leave free, which pushes the
                    // arrow to the row's far edge.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = "REGRAS E INFORMAÇÕES",
                        style = TextStyles.PrimaryStyle,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.primary
                    )
                    // The rotation follows the state with no animation: collapsed gives 0°, and
                    // after the first tap the state is true and the arrow jumps to 180°.
                    ElravexImage(
                        resourceId = R.drawable.ic_arrow_down,
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .rotate(if (visibleState) 180f else 0f)
                    )
                }

                // The divider sits outside AnimatedVisibility, so it still separates the header
                // from the body while the panel is collapsed.
                Divider()
                AnimatedVisibility(
                    visible = visibleState
                ) {
                    HtmlText(
                        modifier = Modifier.padding(16.dp),
                        text = rulesText,
                        fontResID = R.font.mb_lyrics,
                        fontSize = 12f,
                        colorResID = R.color.grafite
                    )
                }
            }
        }
    )
}

@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun RulesAndInfoPreview() {
    // The theme wrapper supplies MaterialTheme.colors.primary for the icon and title, and the
    // preview renders the default text in its collapsed state.
    ElravexTheme {
        RulesAndInfoLayout()
    }
}
