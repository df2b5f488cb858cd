package com.selvoro.cartolafc.home.bottomnavigation.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.selvoro.cartolafc.touchpointpro.banner.view.ElravexProComposeFragment

/**
 * The back stack entry is ignored, so every destination using this content shows the full-size
 * banner.
 */
val homeNavigationGraphContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    ElravexProComposeFragment(Modifier.fillMaxSize())
}
