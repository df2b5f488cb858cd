/*
 * Previews the welcome layout inside ElravexTheme on a background, leaving the continue callback
 * at its no-op default.
 */
package com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.welcomepro

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview(showBackground = true)
@Composable
private fun RecuperationLeagueLayoutPreview() {
    ElravexTheme {
        WelcomeProLayout()
    }
}
