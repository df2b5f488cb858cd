/*
 * Holds the content of the "lineup ready" badge as a composable lambda, with the same layout as
 * the "not ready" badge. A 12dp icon and a label sit in a row padded 8dp by 4dp, spaced 4dp apart
 * and centred vertically. Being a top-level val, the lambda is built once and reused wherever it
 * is referenced.
 */
package com.selvoro.cartolafc.league.detail.classic.view.team

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Icon and label of the "lineup ready" badge.
 */
internal val lineupReadyLayoutContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified leaves the icon in the drawable's own colours; no content colour is
        // applied over it.
        Icon(
            painter = painterResource(id = R.drawable.ic_escalou),
            contentDescription = "",
            modifier = Modifier.size(12.dp),
            tint = Color.Unspecified,
        )
        // The color and fontSize given here override those from TextStyles.TitleStyle, giving a
        // Teal label at 11sp.
        Text(
            text = "Escalou",
            color = Colors.Teal,
            fontSize = 11.sp,
            style = TextStyles.TitleStyle,
        )
    }
}
