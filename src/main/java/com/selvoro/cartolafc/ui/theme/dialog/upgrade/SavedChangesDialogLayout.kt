/*
 * Shows a modal confirmation dialog that asks the user to either finish the league step or go back
 * and review the leagues. The title and body come from two separate SavedChangesEnum parameters,
 * so they can come from different entries. Each tap is passed on to a caller lambda. The dialog
 * keeps no state and never closes itself, so the caller must stop composing it when onDismiss or
 * either button fires.
 */
package com.selvoro.cartolafc.ui.theme.dialog.upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.R

/**
 * Every callback defaults to a no-op, so a caller that leaves one out gets a control that does
 * nothing when tapped.
 */
@Composable
fun SavedChangesDialogLayout(
    concludeClick: () -> Unit = {},
    reviewLeaguesClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    title: SavedChangesEnum = SavedChangesEnum.LEAGUE_SELECTION_WITH_RECUPERATION,
    text: SavedChangesEnum = SavedChangesEnum.LEAGUE_SELECTION_WITH_RECUPERATION
) {
    // With dismissOnClickOutside false, a tap outside does not call onDismiss, but a back press
    // still does because dismissOnBackPress keeps its default of true.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = true
        )
    ) {
        // The Surface clips its content to the 8dp rounded shape, so the rectangular Box
        // background painted inside still shows rounded corners.
        Surface(
            modifier = Modifier
                .fillMaxWidth(1f),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colors.background
        ) {
            Box(
                modifier = Modifier.background(
                    color = MaterialTheme.colors.surface,
                    shape = RectangleShape
                )
            ) {
                // Tapping this top-right corner image is another way to call onDismiss. As an
                // earlier Box child, it is drawn beneath the Column.
                ElravexImage(
                    resourceId = R.drawable.canto_superior_direito_dialog_upgrade,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .clickable { onDismiss() }
                )

                // The 16dp padding and 16dp spacing apply evenly between the image, the two texts
                // and the two buttons.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(16.dp)
                ) {
                    // image
                    ElravexImage(
                        resourceId = R.drawable.alerta_upgrade,
                        contentDescription = null,
                        modifier = Modifier.size(130.dp)
                    )

                    // texts
                    Text(
                        text = title.title,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        style = ElravexTypography.titleStyle
                    )
                    // The body is read from the second enum parameter, not from the one used for
                    // the title.
                    Text(
                        text = text.text,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        style = ElravexTypography.bodyStyle
                    )

                    // buttons
                    ElravexButton(
                        text = "SIM, QUERO CONCLUIR",
                        onClick = concludeClick,
                        modifier = Modifier.fillMaxWidth(1f),
                        textSize = 12.sp
                    )
                    // The WHITE colour variant sets this option apart from the default-coloured
                    // confirm button above it.
                    ElravexButton(
                        text = "NÃO, QUERO REVER AS LIGAS",
                        onClick = reviewLeaguesClick,
                        modifier = Modifier.fillMaxWidth(1f),
                        textSize = 12.sp,
                        colors = ButtonColorEnum.WHITE
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun SavedChangesDialogLayoutPreview() {
    ElravexTheme {
        // The preview uses the default entry, LEAGUE_SELECTION_WITH_RECUPERATION, for both texts,
        // with no-op callbacks.
        SavedChangesDialogLayout()
    }
}
