/*
 * Provides a ready-made help icon composable: a drawable tinted white, with an accessibility
 * description, for any slot that takes a no-argument composable.
 */
package com.selvoro.cartolafc.zenvevex.selector

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selvoro.cartolafc.R

/**
 * Held as a top-level value so callers can pass the same lambda straight into a composable slot.
 */
internal val HelpIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_super_cards_player_help),
        contentDescription = "Ajuda",
        tint = Color.White,
    )
}
