/*
 * Holds reusable composable lambdas for the icon and label of three navigation entries, plus a
 * logout icon. The first entry's icon and label use the selected color and the other two use the
 * unselected color, so the entry that looks active is fixed here and not chosen at runtime.
 */
package com.selvoro.cartolafc.dalnevex

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Only this icon has a content description and the theme's primary tint. The other icons pass
 * null, so screen readers skip them.
 */
val logoutIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_action_logout),
        contentDescription = "Deslogar",
        tint = MaterialTheme.colors.primary
    )
}

val primaryIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_home),
        contentDescription = null,
        tint = ElravexColors.selected
    )
}

val inicioLabel: @Composable () -> Unit = {
    Text(
        text = "Início",
        color = ElravexColors.selected,
        style = ElravexTypography.navLabel
    )
}

val secondaryIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.player),
        contentDescription = null,
        tint = ElravexColors.unselected
    )
}

val elravexLabel: @Composable () -> Unit = {
    Text(
        text = "Elravex",
        color = ElravexColors.unselected,
        style = ElravexTypography.navLabel
    )
}

val tertiaryIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_ball),
        contentDescription = null,
        tint = ElravexColors.unselected
    )
}

/**
 * All three labels share ElravexTypography.navLabel and differ only in text and color.
 */
val bolaoLabel: @Composable () -> Unit = {
    Text(
        text = "Bolão",
        color = ElravexColors.unselected,
        style = ElravexTypography.navLabel
    )
}
