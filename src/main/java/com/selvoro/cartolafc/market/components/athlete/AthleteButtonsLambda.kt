/*
 * Defines a composable banner lambda that lays out one full-width horizontal row: a tinted key
 * icon, a fixed promotional label, and a tinted chevron, spaced 6dp apart and vertically centred.
 * Its RowScope receiver means callers must invoke it from a Row content slot. The inner Row
 * supplies its own scope for the label's weight.
 */
package com.selvoro.cartolafc.market.components.athlete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
import com.selvoro.cartolafc.market.R
import com.selvoro.cartolafc.ui.theme.ElravexImage

val athleteButtonsLambda: @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icons are fixed at 19dp and use the same theme tint, so they frame the label
        // symmetrically.
        ElravexImage(
            iconResource = R.drawable.baseline_key_24,
            contentDescription = null,
            modifier = Modifier.size(19.dp),
            colorFilter = ColorFilter.tint(color = com.selvoro.cartolafc.ui.theme.ElravexColors.proBannerTint),
        )

        Text(
            modifier = Modifier.weight(1f),
            text = "M\u00cdNIMO PARA VALORIZAR E AN\u00c1LISES EXCLUSIVAS: SEJA PRO!",
            style = com.selvoro.cartolafc.ui.theme.ElravexTypography.proBannerLabel.copy(fontSize = 14.sp, letterSpacing = 0.03.em),
        )

        ElravexImage(
            iconResource = R.drawable.baseline_chevron_right_24,
            contentDescription = null,
            modifier = Modifier.size(19.dp),
            colorFilter = ColorFilter.tint(color = com.selvoro.cartolafc.ui.theme.ElravexColors.proBannerTint),
        )
    }
}
