/*
 * Registers an IDE preview that renders zenvevexParticipationLayoutCardContent inside
 * ThemeProvider, so the card can be viewed without running the app.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ThemeProvider

@Preview
@Composable
fun ZenvevexParticipationLayoutCardPreview() {
    ThemeProvider {
        zenvevexParticipationLayoutCardContent()
    }
}
