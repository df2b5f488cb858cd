/*
 * Shows a modal Compose dialog that presents the favorite-athletes feature: an illustration, a
 * title, three bullet rows and a confirm button. The caller decides when the dialog is composed
 * and passes the limit shown in the last bullet. The dialog keeps no state of its own. Back
 * presses and outside taps are disabled, so closing it depends on the caller reacting to the
 * button's onClick.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * The expression body returns whatever Dialog returns. onDismissRequest is handed to Dialog, but
 * with both dismiss flags false, back presses and outside taps do not trigger it. The button calls
 * onClick instead, so a caller that wants the dialog gone must stop composing it from that
 * callback.
 */
@Composable
fun FavoriteKnowMoreProDialogLayout(
    limit: Int = 20,
    onDismissRequest: () -> Unit = {},
    onClick: () -> Unit = {}
) =
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
    {
        // Surface supplies the background behind the content. MaterialTheme.shapes.medium and the
        // onSurface colors below come from whichever theme wraps the call, as ElravexTheme does in
        // the preview.
        Surface(
            shape = MaterialTheme.shapes.medium
        ) {
            // fillMaxWidth lets the column span the dialog, so CenterHorizontally centers the
            // image, title and button. Each bullet row still lays out its own text from the start
            // edge.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ElravexImage(
                    resourceId = R.drawable.ilustra_pro_favoritos,
                    contentDescription = "Ilustração de um homem com os braços cruzados com uma estrela em cima",
                    modifier = Modifier.padding(top = 24.dp)
                )
                Text(
                    text = "Atletas Favoritos",
                    fontSize = 18.sp,
                    style = PrimaryStyle,
                    color = MaterialTheme.colors.onSurface,
                    modifier = Modifier.padding(top = 8.dp)
                )
                // Each bullet row holds a separate bullet Text and body Text, so a wrapped body
                // line stays indented past the bullet instead of flowing under it. Only this first
                // row has top padding of 12dp, which separates the list from the title. Every row
                // adds 8dp at the bottom for spacing.
                Row(
                    modifier = Modifier.padding(start = 28.dp, top = 12.dp, end = 28.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Aligning to Top keeps the bullet beside the first line when the body wraps
                    // to several lines. The Row's verticalAlignment already sets Top, so this
                    // repeats that choice.
                    Text(
                        text = "\u2022 ",
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        style = TitleStyle,
                        modifier = Modifier.align(Alignment.Top)
                    )
                    Text(
                        text = "Filtre os seus atletas favoritos no mercado e nas parciais",
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        style = TitleStyle
                    )
                }
                Row(
                    modifier = Modifier.padding(start = 28.dp, end = 28.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "\u2022 ",
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        style = TitleStyle,
                        modifier = Modifier.align(Alignment.Top)
                    )
                    Text(
                        text = "Acompanhe o desempenho dos seus atletas com mais facilidade",
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        style = TitleStyle
                    )
                }
                Row(
                    modifier = Modifier.padding(start = 28.dp, end = 28.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "\u2022 ",
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        style = TitleStyle,
                        modifier = Modifier.align(Alignment.Top)
                    )
                    // limit is interpolated as passed: with the default 20, the text ends "com
                    // limite de 20 favoritos." Zero or negative values would be shown unchanged.
                    Text(
                        text = "PRO pode adicionar mais atletas, com limite de $limit favoritos.",
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        style = TitleStyle
                    )
                }
                // fillMaxWidth is applied before padding, so the 24dp horizontal padding insets
                // the button inside the full width rather than widening it. The vertical 24dp adds
                // space above and below the button.
                ElravexButton(
                    text = "ENTENDI",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 24.dp),
                    onClick = onClick
                )
            }
        }
    }

/**
 * The preview wraps the dialog in ElravexTheme so the theme's colors and styles resolve, and it
 * uses the defaults: limit 20 and no-op callbacks.
 */
@Preview
@Composable
private fun DefaultPreview() =
    ElravexTheme {
        FavoriteKnowMoreProDialogLayout()
    }
