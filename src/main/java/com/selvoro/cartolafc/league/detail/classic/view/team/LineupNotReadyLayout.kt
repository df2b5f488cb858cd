package com.selvoro.cartolafc.league.detail.classic.view.team

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.Colors

/**
 * Kotlin source of the badge that LineupNotReadyLayoutKt.java holds as compiled Compose output: the
 * rounded badge around lineupNotReadyLayoutContent, clickable through onClick.
 */
@Composable
fun LineupNotReadyLayout(modifier: Modifier = Modifier, onClick: () -> Unit = lineupNotReadyLayoutDefaultOnClick) {
    // The click handler is rebuilt only when onClick changes.
    val clickHandler = remember(onClick) { lineupNotReadyLayoutOnClickWrapper(onClick) }
    Surface(
        modifier = modifier.wrapContentSize().clickable(onClick = clickHandler),
        shape = RoundedCornerShape(16.dp),
        color = Colors.lineupNotReadyBackground,
        elevation = 0.dp,
        content = lineupNotReadyLayoutContent
    )
}
