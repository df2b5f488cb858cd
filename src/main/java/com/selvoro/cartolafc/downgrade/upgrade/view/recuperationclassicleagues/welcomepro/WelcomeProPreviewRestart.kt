package com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.welcomepro

import androidx.compose.runtime.Composable

import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
fun WelcomeProPreview() {
    // Renders the empty-leagues layout inside ElravexTheme, using the shared no-op content.
    ElravexTheme(content = ComposableSingletonsWelcomeProEmptyLeaguesLayout.previewContent)
}
