/*
 * Shows a modal bottom sheet that explains the "Reserva de Luxo" substitute rule, drawn as a
 * scrollable column of texts, illustrations and two buttons over a background image faded by a
 * gradient. The sheet's visibility lives entirely in sheetState, which by default starts expanded,
 * so the sheet opens as soon as it is composed. The two buttons only invoke the caller's callbacks
 * and never change sheetState themselves, so closing the sheet after a tap is up to the caller.
 * The layout's own content is empty, so only the scrim and the sheet are drawn.
 */
package com.selvoro.cartolafc.lineupview.floatinglineupstatus.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.NewButtonColorEnum
import com.selvoro.cartolafc.ui.theme.divider.BlueDividerLayout

/**
 * Both callbacks default to empty lambdas, so with no arguments the buttons render but do nothing.
 * A caller that wants to hide the sheet on tap must pass its own sheetState and change it inside
 * these callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LuxurySubstituteBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded),
    onClick: () -> Unit = {},
    onClickKnowMore: () -> Unit = {}
) {
    // The scrim uses the theme scrim color at 70% opacity, so the screen behind the sheet stays
    // faintly visible.
    val scrimColor = ElravexColors.scrim.copy(alpha = .7f)
    // Dismissing by gesture, such as swiping down, moves sheetState directly and calls neither
    // onClick nor onClickKnowMore.
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        scrimColor = scrimColor,
        sheetContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
            ) {
                // The Box takes its height from its children's maximum intrinsic height.
                // fillMaxSize makes this image cover that whole area, and Crop scales it to cover
                // the area without distortion, trimming whatever overflows.
                ElravexImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .drawWithCache {
                            // Fades the background image into the sheet color
                            onDrawWithContent {
                                // The image is drawn first so that the rectangle painted next lies
                                // on top of it. In the reverse order the image would cover the
                                // gradient.
                                drawContent()
                                // The gradient runs from the background color at 85% opacity at
                                // the top to fully opaque at the bottom. The image therefore shows
                                // through slightly near the top and is fully hidden at the bottom
                                // edge.
                                drawRect(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            ElravexColors.background.copy(.85f),
                                            ElravexColors.background
                                        )
                                    )
                                )
                            }
                        },
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    resourceId = R.drawable.image_luxury_substitute_background
                )
                // The horizontal padding sits outside the scroll modifier, so the 16 dp margins
                // stay fixed while the content inside scrolls vertically whenever it is taller
                // than the sheet.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This draws the drag handle, a 39 by 4 dp rounded bar. The top padding comes
                    // before background, so the 8 dp gap stays transparent and is not tinted with
                    // the handle color.
                    Box(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .background(
                                shape = RoundedCornerShape(8.dp),
                                color = ElravexColors.sheetHandle,
                            )
                            .width(39.dp)
                            .height(4.dp)
                    )
                    // The 20 dp padding is applied before the fixed size, so the badge area is 116
                    // by 100 dp with 20 dp of space on every side.
                    ElravexImage(
                        modifier = Modifier
                            .padding(20.dp)
                            .width(116.dp)
                            .height(100.dp),
                        contentDescription = null,
                        resourceId = R.drawable.ic_luxury_substitute_badge
                    )

                    Text(
                        text = "NOVIDADE",
                        style = ElravexTypography.overline,
                        color = ElravexColors.highlight,
                    )
                    // The headline is centered and padded 8 dp on all sides to separate it from
                    // the label above and the divider below.
                    Text(
                        modifier = Modifier
                            .padding(8.dp),
                        text = "O RESERVA DE LUXO SUBSTITUI O TITULAR DA POSIÇÃO COM A MENOR PONTUAÇÃO",
                        style = ElravexTypography.title,
                        color = ElravexColors.textPrimary,
                        textAlign = TextAlign.Center
                    )

                    // The divider spans the column's full width, and its 20 dp top padding sets
                    // the gap below the headline.
                    BlueDividerLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp)
                    )
                    // The two newline pairs put a blank line between the two paragraphs inside
                    // this single text.
                    Text(
                        modifier = Modifier
                            .padding(top = 24.dp),
                        text = "Durante o mercado aberto, escolha um reserva para ser o Reserva de Luxo. \n\nEle poderá substituir automaticamente o titular da posição que tiver a menor pontuação, desde que tenha pontuado mais.",
                        style = ElravexTypography.body,
                        color = ElravexColors.textPrimary,
                        textAlign = TextAlign.Center
                    )
                    // This label opens the "before" section, which is the illustration and caption
                    // that follow until the divider image.
                    Text(
                        modifier = Modifier
                            .padding(top = 24.dp),
                        text = "ANTES",
                        style = ElravexTypography.label,
                        color = ElravexColors.textAccent,
                    )
                    ElravexImage(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        contentDescription = null,
                        resourceId = R.drawable.before_luxury_substitute
                    )

                    // This caption under the "before" illustration uses the secondary text color,
                    // where the intro paragraph above uses the primary one.
                    Text(
                        modifier = Modifier
                            .padding(top = 20.dp),
                        text = "A pontuação do reserva era desconsiderada, a menos que um dos titulares não jogassem na rodada.",
                        style = ElravexTypography.body,
                        color = ElravexColors.textSecondary,
                        textAlign = TextAlign.Center
                    )
                    // Here padding comes after fillMaxWidth, so the vertical 20 dp space is added
                    // above and below the divider image.
                    ElravexImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp),
                        contentDescription = null,
                        resourceId = R.drawable.divider
                    )
                    // This title opens the "with luxury substitute" section, which mirrors the
                    // "before" section with its own illustration and caption.
                    Text(
                        text = "COM O RESERVA DE LUXO",
                        style = ElravexTypography.subtitle,
                        color = ElravexColors.highlight,
                    )
                    ElravexImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        contentDescription = null,
                        resourceId = R.drawable.luxury_substitute_illustrations
                    )
                    // The caption for the "after" illustration, styled the same as the "before"
                    // caption so the two sections read as a pair.
                    Text(
                        modifier = Modifier
                            .padding(top = 20.dp),
                        text = "O reserva que tiver uma pontuação maior que um dos titulares irá substituir o jogador com a menor pontuação na mesma posição.",
                        style = ElravexTypography.body,
                        color = ElravexColors.textSecondary,
                        textAlign = TextAlign.Center
                    )
                    // This is the first bullet row. The 32 dp top padding separates it from the
                    // section above, and spacedBy puts an 8 dp gap between the icon and the text.
                    Row(
                        modifier = Modifier
                            .padding(
                                top = 32.dp,
                                bottom = 8.dp
                            )
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        ElravexImage(
                            modifier = Modifier
                                .size(16.dp),
                            contentDescription = null,
                            resourceId = R.drawable.ic_bullet
                        )
                        // Row measures its children in order, so after the 16 dp icon and the 8 dp
                        // gap, fillMaxWidth gives the text only the remaining width, and long text
                        // wraps inside it.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = "O Reserva de Luxo substituirá automaticamente o titular da mesma posição que tiver a menor pontuação, desde que tenha pontuado mais. A troca só acontece dentro da posição escolhida, então selecione estrategicamente seu reserva de luxo.",
                            style = ElravexTypography.caption,
                            color = ElravexColors.textTertiary
                        )
                    }
                    // The second bullet has no top padding. Its gap from the first bullet comes
                    // only from the first row's 8 dp bottom padding.
                    Row(
                        modifier = Modifier
                            .padding(
                                bottom = 8.dp
                            )
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        ElravexImage(
                            modifier = Modifier
                                .size(16.dp),
                            contentDescription = null,
                            resourceId = R.drawable.ic_bullet
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = "Se dois titulares tiverem a mesma pontuação, o Reserva de Luxo priorizará substituir o capitão. Caso ele seja substituído, sua pontuação continuará multiplicada.",
                            style = ElravexTypography.caption,
                            color = ElravexColors.textTertiary
                        )
                    }
                    // The primary orange button passes taps straight to onClick.
                    ElravexButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        text = "ENTENDI",
                        colors = NewButtonColorEnum.ORANGE,
                        onClick = onClick,
                    )
                    // The 76 dp bottom padding ends the scrollable content well below the last
                    // button, so scrolling can lift it clear of the sheet's lower edge.
                    ElravexButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 76.dp),
                        text = "SAIBA MAIS",
                        colors = NewButtonColorEnum.DARK_GRAY,
                        onClick = onClickKnowMore,
                    )
                }
            }
        },
        content = {}
    )
}
