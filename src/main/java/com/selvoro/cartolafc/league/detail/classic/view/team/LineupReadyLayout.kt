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
 * Kotlin source of the badge that LineupReadyLayoutKt.java holds as compiled Compose output: the
 * rounded badge around lineupReadyLayoutContent, clickable through onClick.
 */
@Composable
fun LineupReadyLayout(modifier: Modifier = Modifier, onClick: () -> Unit = lineupReadyLayoutDefaultOnClick) {
    // The click handler is rebuilt only when onClick changes.
    val clickHandler = remember(onClick) { lineupReadyLayoutOnClickWrapper(onClick) }
    Surface(
        modifier = modifier.wrapContentSize().clickable(onClick = clickHandler),
        shape = RoundedCornerShape(16.dp),
        color = Colors.lineupReadyBackground,
        elevation = 0.dp,
        content = lineupReadyLayoutContent
    )
}
