/*
 * Renders a player's stats block as a vertical stack. The first row pairs next-match info with
 * price, the second holds text stat cells, and a tappable upsell banner can follow. The
 * minimumIsPremium flag on the minimum-to-value model chooses between two layouts: when false, the
 * minimum appears as a third cell in the second row; when true, that cell is dropped and the
 * banner is drawn below. Within this code, tapping the banner is the only way onClickBePro is
 * invoked.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun LanroTroLayout(
    averageScore: String,
    lastScore: String,
    minimumToValueViewModel: MinimumToValueViewModel,
    nextMatchViewModel: BottomSheetOpponentInfo,
    price: String,
    priceVariation: String,
    priceVariationColor: Long,
    priceVariationIcon: Painter,
    modifier: Modifier = Modifier,
    onClickBePro: () -> Unit = {}
) {
    // Children are separated by a fixed 8dp gap and aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Shared weight so the stat cells split each row evenly
        val weightModifier = Modifier.weight(1f)

        // The first row shows opponent info and price, and the price variation's Long color and
        // icon pass straight through to PriceStats.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            NextMatchStats(nextMatchViewModel = nextMatchViewModel, modifier = weightModifier)
            PriceStats(
                price = price,
                priceVariation = priceVariation,
                priceVariationColor = priceVariationColor,
                priceVariationIcon = priceVariationIcon,
                modifier = weightModifier
            )
        }

        // The second row holds two or three text cells, depending on the premium flag.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            TextStats(
                title = "ÚLTIMA PONTUAÇÃO",
                value = lastScore,
                modifier = weightModifier
            )

            TextStats(
                title = "PONTUAÇÃO MÉDIA",
                value = averageScore,
                modifier = weightModifier
            )

            // Only one of this cell and the banner below is shown, because the two conditions
            // negate each other.
            if (minimumToValueViewModel.minimumIsPremium.not()) {
                TextStats(
                    title = "MÍN. P/ VALORIZAR",
                    value = minimumToValueViewModel.getMinimumToValue() ?: minimumToValueViewModel.value,
                    modifier = weightModifier,
                    description = "Mínimo para valorizar: ${minimumToValueViewModel.value}"
                )
            }
        }

        if (minimumToValueViewModel.minimumIsPremium) {
            val color = ElravexColors.proHighlight
            // Keying remember on onClickBePro keeps one lambda instance across recompositions and
            // rebuilds it only when a different callback is passed.
            val onClick = remember(onClickBePro) {
                {
                    onClickBePro()
                }
            }
            // Because clickable comes before border and padding, the whole bordered area, padding
            // included, responds to taps. Because height(48.dp) comes after padding(8.dp), the
            // content gets 48dp and the row is 48 + 8 + 8 = 64dp tall.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .border(2.dp, color, RoundedCornerShape(4.dp))
                    .padding(8.dp)
                    .height(48.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icons are decorative, so they carry no content description and share the
                // highlight tint with the border and the text.
                ElravexImage(
                    resourceId = R.drawable.ic_baseline_attach_money_24,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(color)
                )

                // Weight gives the text all the width left between the two icons, which pushes the
                // chevron to the end edge, and the embedded newline splits the message into two
                // lines.
                Text(
                    text = "MÍNIMO PARA VALORIZAR E PREVISÕES DO GATO MESTRE!\nSEJA PRO E TENHA ACESSO A DADOS E ANÁLISES EXCLUSIVAS!",
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    color = color,
                    style = ElravexTypography.bannerText
                )

                ElravexImage(
                    resourceId = R.drawable.ic_chevron,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    colorFilter = ColorFilter.tint(color)
                )
            }
        }
    }
}
