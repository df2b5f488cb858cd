/*
 * Draws the gamification news pop-up as a rounded Surface inside a Dialog. The Surface holds a
 * centred column: a close icon pinned top-right, the "Missão Elravex" title in PrimaryStyle tinted
 * with the theme's primary colour, and a full-width orange "SAIBA MAIS" button. The dialog keeps
 * no state. Whether it shows, and what closing does, rest entirely with the caller's three
 * lambdas, all of which default to doing nothing.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.PrimaryStyle

/**
 * Home's pop-up on the gamification news: the close icon and the know-more button, each handed to
 * the caller.
 */
@Composable
fun GamificationNewsDialogLayout(
    onDismissRequest: () -> Unit = {},
    onClickClose: () -> Unit = {},
    onClickKnowMore: () -> Unit = {},
) {
    // Back presses and taps outside reach onDismissRequest, not onClickClose, so a caller wanting
    // both to close the dialog passes the same action to each.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // A full-width Box aligned TopEnd puts the close button at the right edge, even
                // though the Column centres its children horizontally.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                    IconButton(onClick = onClickClose) {
                        ComposableSingletonsGamificationNewsDialogKt.gamificationNewsCloseIcon()
                    }
                }
                Text(
                    text = "Missão Elravex",
                    style = PrimaryStyle,
                    color = MaterialTheme.colors.primary,
                    textAlign = TextAlign.Center
                )
                // The top padding sits inside fillMaxWidth, so the button keeps its full width and
                // gains 16 dp of space above it.
                ElravexButton(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    text = "SAIBA MAIS",
                    onClick = onClickKnowMore,
                    colors = ButtonColorEnum.ORANGE
                )
            }
        }
    }
}
