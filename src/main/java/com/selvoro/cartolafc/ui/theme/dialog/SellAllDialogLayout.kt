/*
 * Shows a modal dialog that asks the user to confirm selling their whole team, with a warning and
 * two buttons. A back press or an outside tap calls onDismissRequest. Each button only calls its
 * own callback, so the caller must stop composing the dialog to hide it. All three callbacks
 * default to no-ops, which the preview relies on.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.NewButtonColorEnum
import com.selvoro.cartolafc.ui.theme.divider.BlueDividerLayout

/**
 * The confirm button calls onClickSecondButton even though it is drawn first. The cancel button
 * calls onClickFirstButton.
 */
@Composable
fun SellAllDialogLayout(
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {}
) = Dialog(
    onDismissRequest = onDismissRequest,
    properties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true
    )
) {
    // Supplies the panel's background and the theme's medium rounded shape behind the content.
    Surface(shape = MaterialTheme.shapes.medium) {
        // Every child is centred horizontally. Vertical spacing comes from each child's own top
        // padding, not from the arrangement.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative, so its null contentDescription lets accessibility services
            // skip it.
            ElravexImage(
                resourceId = R.drawable.ic_heart,
                contentDescription = null,
                modifier = Modifier.width(72.dp).height(80.dp)
            )

            // The question is split over two Texts so each half can use a different style and
            // colour.
            Text(
                text = "CERTEZA QUE",
                style = ElravexTypography.preTitle,
                color = ElravexColors.preTitle,
                modifier = Modifier.padding(top = 8.dp)
            )

            Text(
                text = "QUER VENDER SEU TIME?",
                style = ElravexTypography.title,
                color = ElravexColors.primaryText,
                modifier = Modifier.padding(top = 8.dp)
            )

            BlueDividerLayout(
                modifier = Modifier.fillMaxWidth().padding(top = 18.dp)
            )

            Text(
                text = "Depois de vender todos os atletas, seu campinho fica vazio e não é possível desfazer a venda",
                style = ElravexTypography.body,
                color = ElravexColors.primaryText,
                modifier = Modifier.padding(top = 24.dp),
                textAlign = TextAlign.Center
            )
            // Modifiers apply in order: the top, bottom and horizontal padding come first, and
            // fillMaxWidth then fills only the width left inside that inset.
            Row(
                modifier = Modifier
                    .padding(top = 50.dp, bottom = 8.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ElravexImage(
                    resourceId = R.drawable.ic_error,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                // Filling the width makes this text take the space left after the 16dp icon and
                // the 8dp gap. Its centring is therefore within that space, not across the whole
                // dialog.
                Text(
                    text = "Seus titulares e reservas serão vendidos",
                    modifier = Modifier.fillMaxWidth(),
                    style = ElravexTypography.note,
                    color = ElravexColors.warningText,
                    textAlign = TextAlign.Center
                )
            }
            // Both buttons fill the width with an 8dp gap above. The orange colour marks this one
            // as the destructive choice.
            ElravexButton(
                text = "SIM, VENDER",
                colors = NewButtonColorEnum.ORANGE,
                onClick = onClickSecondButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
            )
            ElravexButton(
                text = "CANCELAR",
                colors = NewButtonColorEnum.DARK_GRAY,
                onClick = onClickFirstButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
            )
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() = ElravexTheme {
    // Renders the dialog inside ElravexTheme with the default no-op callbacks, so tapping in the
    // preview has no effect.
    SellAllDialogLayout()
}
