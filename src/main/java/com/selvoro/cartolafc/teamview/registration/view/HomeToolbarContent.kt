/*
 * Composable content that draws ElravexOrangeToolbar titled "Meu Time" and forwards the stored
 * onClickHome callback to the toolbar.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar

class HomeToolbarContent(
    private val onClickHome: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ElravexOrangeToolbar(onClickHome = onClickHome, title = "Meu Time")
    }
}
