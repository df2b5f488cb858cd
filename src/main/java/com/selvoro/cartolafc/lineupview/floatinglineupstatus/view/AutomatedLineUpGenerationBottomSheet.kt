/*
 * Shows a modal bottom sheet that offers to build an automatic lineup. A cropped background image,
 * faded toward the sheet color, sits behind a scrollable column holding a logo, a title, an
 * explanation, a warning that players will be sold, a confirm button, a cancel button and an
 * optional advertisement. The caller supplies the sheet state and both callbacks. The sheet itself
 * keeps only its scroll position, and its empty main content means only the scrim and the sheet
 * are drawn.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementComposeLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.NewButtonColorEnum
import com.selvoro.cartolafc.ui.theme.divider.BlueDividerLayout

/**
 * By default the sheet starts expanded and gets an advertisement view model built from empty
 * collections and null. Passing null for advertisementViewModel leaves the ad out entirely.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AutomatedLineUpGenerationBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState =
        ModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            density = LocalDensity.current
        ),
    advertisementViewModel: AdvertisementViewModel? =
        AdvertisementViewModel(emptyList(), emptyMap(), null),
    onClick: () -> Unit = {},
    onClickCancel: () -> Unit = {},
) {
    // The scrim uses sheetScrim at 70% alpha, so the screen behind stays partly visible.
    ModalBottomSheetLayout(
        modifier = modifier,
        scrimColor = ElravexColors.sheetScrim.copy(alpha = 0.7f),
        content = {},
        sheetState = sheetState,
        sheetContent = {
            Box(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .height(IntrinsicSize.Max)
            ) {
                // Drawn first in the Box, so it lies beneath the Column; fillMaxSize stretches it
                // over whatever size the Box takes from its intrinsic sizing.
                ElravexImage(
                    resourceId = R.drawable.modal_background_generate_automatic_lineup,
                    contentDescription = null,
                    // Fades the background image into the sheet color from top to bottom
                    modifier = Modifier.fillMaxSize().drawWithCache {
                        onDrawWithContent {
                            // The image must be drawn before the rectangle so the gradient paints
                            // over it; reversing the order would hide the gradient under the
                            // image.
                            drawContent()
                            // The gradient runs from 85% to full sheetBackground opacity, so about
                            // 15% of the image shows at the top and none at the bottom.
                            val colors = listOf(
                                ElravexColors.sheetBackground.copy(alpha = 0.85f),
                                ElravexColors.sheetBackground
                            )
                            // With no size or bounds given, the rectangle and gradient span the
                            // whole draw area of the image.
                            drawRect(
                                brush = Brush.verticalGradient(
                                    colors = colors
                                )
                            )
                        }
                    },
                    contentScale = ContentScale.Crop,
                )
                // The scroll keeps every control reachable when the sheet is taller than the
                // screen; the 76dp bottom padding leaves empty space below the last item.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(start = 16.dp, end = 16.dp, bottom = 76.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A 39 by 4 dp rounded bar drawn as the sheet's drag handle.
                    Box(
                        modifier = Modifier.padding(top = 8.dp)
                            .background(ElravexColors.dragHandle, RoundedCornerShape(8.dp))
                            .width(39.dp)
                            .height(4.dp)
                    )

                    ElravexImage(
                        resourceId = R.drawable.elravex_fc_logo,
                        contentDescription = null,
                        modifier = Modifier.padding(20.dp).width(90.dp)
                    )
                    Text(
                        text = "UTILIZE A",
                        color = ElravexColors.highlightText,
                        style = ElravexTypography.subtitle
                    )
                    Text(
                        text = "ESCALAÇÃO AUTOMÁTICA",
                        modifier = Modifier.padding(6.dp),
                        color = ElravexColors.primaryText,
                        style = ElravexTypography.title
                    )
                    BlueDividerLayout(
                        Modifier.fillMaxWidth().padding(top = 10.dp)
                    )

                    // The embedded line break puts the second sentence on its own line in the
                    // centred text.
                    val text = "Com 1 clique, você escala um time aleatório com atletas " +
                            "prováveis da rodada. \n" +
                            "Depois, pode alterar o elenco ou gerar quantas novas escalações " +
                            "automáticas desejar"
                    Text(
                        text = text,
                        modifier = Modifier.padding(top = 14.dp),
                        color = ElravexColors.primaryText,
                        textAlign = TextAlign.Center,
                        style = ElravexTypography.body
                    )
                    // The info icon and the warning text sit side by side, 8dp apart and
                    // vertically centred.
                    Row(
                        modifier = Modifier.padding(top = 31.dp, bottom = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ElravexImage(
                            resourceId = R.drawable.baseline_info_16,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                        )
                        Text(
                            text = "Seus titulares e reservas serão vendidos!",
                            color = ElravexColors.warningText,
                            style = ElravexTypography.warningLabel
                        )
                    }
                    // onClick is passed through unchanged; nothing here hides the sheet, so the
                    // caller has to change sheetState if it should close.
                    ElravexButton(
                        text = "GERAR ESCALACAO AUTOMÁTICA",
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        colors = NewButtonColorEnum.ORANGE
                    )
                    // Cancel also only runs the caller's callback and does not change sheetState
                    // itself.
                    ElravexButton(
                        text = "CANCELAR",
                        onClick = onClickCancel,
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        colors = NewButtonColorEnum.DARK_GRAY
                    )

                    // The ad is composed only when a view model is present.
                    advertisementViewModel?.let {
                        AdvertisementComposeLayout(
                            modifier = Modifier.padding(top = 22.dp),
                            viewModel = it
                        )
                    }
                }
            }
        },
    )
}
