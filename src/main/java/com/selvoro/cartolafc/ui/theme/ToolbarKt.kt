/*
 * Provides three top app bar variants built on Material TopAppBar, each showing its title as 18sp
 * Text. The menu and orange bars default their background to the theme primary color, draw the
 * title in onPrimary and tint their icon plain white. The white bar reverses this, with a white
 * background and a primary-colored title and icon. Each click callback runs only when its icon
 * button is tapped.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * The menu icon is always drawn, and with the default no-op callback it still shows as a tappable
 * button; only this bar forwards an elevation.
 */
@Composable
fun ElravexMenuToolbar(
    onClickNavigationIcon: () -> Unit = {},
    backgroundColor: Color = MaterialTheme.colors.primary,
    title: String,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    actions: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                fontSize = 18.sp,
                color = MaterialTheme.colors.onPrimary
            )
        },
        navigationIcon = {
            IconButton(onClick = onClickNavigationIcon) {
                Icon(
                    imageVector = Icons.Default.Menu,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        },
        actions = actions,
        backgroundColor = backgroundColor,
        elevation = elevation
    )
}

@Composable
fun ElravexOrangeToolbar(
    onClickHome: (() -> Unit)? = null,
    backgroundColor: Color = MaterialTheme.colors.primary,
    title: String,
    actions: @Composable RowScope.() -> Unit = {}
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                fontSize = 18.sp,
                color = MaterialTheme.colors.onPrimary
            )
        },
        navigationIcon = onClickHome?.let {
            {
                IconButton(onClick = it) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Default.ArrowBack,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        },
        actions = actions,
        backgroundColor = backgroundColor
    )
}

@Composable
fun ElravexWhiteToolbar(
    onClickClose: () -> Unit,
    title: String
) {
    // The close button sits in the trailing actions slot with no navigation icon, and the title's
    // explicit color and fontSize take precedence over the values in PrimaryStyle.
    TopAppBar(
        title = {
            Text(
                text = title,
                color = MaterialTheme.colors.primary,
                fontSize = 18.sp,
                style = PrimaryStyle
            )
        },
        actions = {
            IconButton(onClick = onClickClose) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary
                )
            }
        },
        backgroundColor = White
    )
}
