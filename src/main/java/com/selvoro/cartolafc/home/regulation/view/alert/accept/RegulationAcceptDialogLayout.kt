/*
 * Shows a modal dialog that asks the user to accept or reject a promotion's regulation. The title
 * and inscription identifier come from the model, while the explanatory text and button labels are
 * fixed. Each user action is handed to a caller-supplied callback, and the layout keeps no state
 * of its own.
 */
package com.selvoro.cartolafc.home.regulation.view.alert.accept

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * Every parameter has a default, so the composable can be called with no arguments. The default
 * callbacks do nothing.
 */
@Composable
fun RegulationAcceptDialogLayout(
    model: RegulationAcceptViewModel = RegulationAcceptViewModel(
        "Regulamento da promoção [nome da promoção]", "* [identificação na SECAP]", "url regulation"
    ),
    onDismissRequest: () -> Unit = {},
    onClickSeeRegulation: () -> Unit = {},
    onClickAcceptRegulation: () -> Unit = {},
    onClickRejectRegulation: () -> Unit = {}
) {
    // With back-press and outside-click dismissal both turned off, the user has to leave the
    // dialog through its buttons. onDismissRequest is still passed on to the Dialog.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false, dismissOnClickOutside = false
        ),
    ) {
        // The Surface gives the dialog its background and the theme's medium shape. It sits inside
        // the Dialog window, so it sizes to its content.
        Surface(
            shape = MaterialTheme.shapes.medium
        ) {
            // Children stack from the top, centered horizontally, with 16dp padding on every side.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title uses onSurface so it contrasts with the Surface background.
                Text(
                    text = model.title,
                    modifier = Modifier.padding(top = 0.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = PrimaryStyle
                )
                // This explanatory text is the same for every model.
                Text(
                    text = "Como cartoleiro PRO, você pode concorrer a prêmios pela Liga Elravex PRO. Mas para isso, é preciso que esteja de acordo com o Regulamento da Liga Elravex PRO.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TitleStyle
                )
                // The text itself is clickable. It only calls onClickSeeRegulation, and what
                // happens next is up to the caller.
                Text(
                    text = "VER REGULAMENTO COMPLETO",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .clickable { onClickSeeRegulation() },
                    color = MaterialTheme.colors.primary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = PrimaryStyle
                )
                // The wider 16dp top gap separates the identifier from the link above it.
                Text(
                    text = model.inscriptionIdentifier,
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TitleStyle
                )
                // The button fills the Column's width, so both action buttons line up as
                // full-width rows.
                ElravexButton(
                    "LI E ACEITO O REGULAMENTO",
                    onClick = onClickAcceptRegulation,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    colors = ButtonColorEnum.GREEN
                )
                // Only the colour and the 8dp gap differ from the accept button above.
                ElravexButton(
                    "LI E RECUSO O REGULAMENTO",
                    onClick = onClickRejectRegulation,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    colors = ButtonColorEnum.RED
                )
            }
        }
    }
}

/**
 * Renders the dialog in the IDE preview without a background.
 */
@Preview(showBackground = false)
@Composable
fun RegulationAcceptDialogPreview() {
    // ElravexTheme supplies the MaterialTheme colors and shapes read inside the layout.
    ElravexTheme {
        // Relies on every default, so the preview shows the default model text.
        RegulationAcceptDialogLayout()
    }
}
