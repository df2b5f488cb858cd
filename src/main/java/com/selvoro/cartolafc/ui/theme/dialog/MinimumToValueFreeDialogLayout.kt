/*
 * Shows a modal dialog that pitches a PRO upgrade. A close icon is pinned to the top-right corner
 * over a centered column with an image, a headline, a description and two full-width buttons. Each
 * interactive element forwards to its own callback parameter, and every callback defaults to a
 * no-op, so the caller owns every action, including hiding the dialog. A back press or a tap
 * outside goes to onDismissRequest, not to onClickCloseButton.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import androidx.compose.ui.unit.sp

/**
 * The dialog keeps no visibility state of its own. It stays on screen while the caller keeps
 * composing it, so any callback meant to close it must make the caller stop composing it.
 */
@Composable
fun MinimumToValueFreeDialogLayout(
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {},
    onClickCloseButton: () -> Unit = {}
) {
    // Both dismiss flags are true, so a back press and a tap outside the surface each call
    // onDismissRequest. With the default empty lambda, neither closes anything.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium
        ) {
            // The Box stacks its children in declaration order, so the Column is drawn after the
            // close button. The button is aligned to TopEnd, while the Column takes the default
            // top-start placement.
            Box(
                modifier = Modifier
            ) {
                IconButton(
                    onClick = onClickCloseButton,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
                {
                    // The icon is fixed at 24 by 24 dp inside the IconButton. A null
                    // contentDescription leaves accessibility services without a label for it.
                    ElravexImage(
                        resourceId = R.drawable.close_dialog,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp, 24.dp)
                    )
                }
                // The full-width buttons stretch the column to the width the dialog surface
                // allows. The image and texts are centered within that width.
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ElravexImage(R.drawable.piggy_bank, null)

                    Text(
                        text = "Seja PRO e valorize o seu time!",
                        modifier = Modifier
                            .padding(top = 16.dp),
                        color = MaterialTheme.colors.primary,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        style = ElravexTypography.title
                    )

                    Text(
                        text = "Quem \u00e9 PRO consegue saber, durante as parciais, quantas cartoletas o seu time est\u00e1 valorizando ou desvalorizando!\n\n Ser\u00e1 que os seus atletas est\u00e3o rendendo cartoletas?!",
                        modifier = Modifier
                            .padding(top = 8.dp),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        style = ElravexTypography.body
                    )

                    // The top padding comes after fillMaxWidth, so it adds 24 dp of space above
                    // the button without narrowing it. The second button uses 16 dp.
                    ElravexButton(
                        text = "SEJA PRO",
                        onClick = onClickFirstButton,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        colors = ButtonColorEnum.ORANGE,
                    )

                    ElravexButton(
                        text = "SAIBA MAIS",
                        onClick = onClickSecondButton,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        colors = ButtonColorEnum.WHITE
                    )
                }
            }
        }
    }
}
