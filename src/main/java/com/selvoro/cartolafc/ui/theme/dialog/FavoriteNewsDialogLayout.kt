/*
 * Shows a one-off announcement dialog about favourite athletes: a heading, an illustration, a
 * title, three bullet rows and a confirm button, stacked and centred in a rounded Surface. The
 * caller controls the dialog's visibility. Closing by back press or by tapping outside goes to
 * onDismissRequest. The button goes to onClick. The third bullet reads its two limits from the
 * view model.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * The default view model is built with the values 5 and 20, and Kotlin evaluates that default on
 * every call that omits it, including each recomposition. The callbacks default to no-ops, so a
 * caller that passes neither cannot close the dialog from here.
 */
@Composable
fun FavoriteNewsDialogLayout(
    viewModel: FavoriteNewsDialogViewModel = FavoriteNewsDialogViewModel(5, 20),
    onDismissRequest: () -> Unit = {},
    onClick: () -> Unit = {}
) {

    // Dialog stays on screen only while it is in composition. Both dismiss flags just call
    // onDismissRequest, and the caller must stop composing this function for the dialog to
    // disappear.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // Draw a rectangle shape with rounded corners inside the dialog
        Surface(
            shape = MaterialTheme.shapes.medium
        ) {
            // fillMaxWidth lets the button and the padded rows use the dialog's full width, while
            // CenterHorizontally centres the heading, image and title.
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The symmetric 24dp padding separates the heading from the top edge and from the
                // illustration below it.
                Text(
                    modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
                    text = "NOVIDADE NA ÁREA!",
                    style = ElravexTypography.headline,
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                )
                // The contentDescription gives screen readers a spoken description of the
                // illustration.
                ElravexImage (id = R.drawable.ic_favorite_dialog,
                             contentDescription = "Ilustração de um homem com os braços cruzados com uma estrela em cima")
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = "Atletas Favoritos",
                    style = ElravexTypography.title,
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.onSurface,
                )
                // Only the first bullet row has top padding (12dp), which spaces the list from the
                // title. The following rows use just bottom padding, so each gap between rows is a
                // consistent 8dp.
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(start = 28.dp, end = 28.dp, top = 12.dp, bottom = 8.dp)) {
                    // The bullet is a separate Text pinned to Alignment.Top. When the description
                    // wraps, the dot stays beside its first line and the wrapped lines stay
                    // indented past it.
                    Text(
                        modifier = Modifier.align(Alignment.Top),
                        text = "• ",
                        style = ElravexTypography.body,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface,
                    )
                    Text(
                        text = "Filtre os seus atletas favoritos no mercado e nas parciais",
                        style = ElravexTypography.body,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface,
                    )

                }
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(start = 28.dp, end = 28.dp, bottom = 8.dp)) {
                    Text(
                        modifier = Modifier.align(Alignment.Top),
                        text = "• ",
                        style = ElravexTypography.body,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface,
                    )
                    Text(
                        text = "Acompanhe o desempenho dos seus atletas com mais facilidade",
                        style = ElravexTypography.body,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface,
                    )
                }
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(start = 28.dp, end = 28.dp, bottom = 8.dp)) {
                    Text(
                        modifier = Modifier.align(Alignment.Top),
                        text = "• ",
                        style = ElravexTypography.body,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface,
                    )
                    // Both numbers come from the view model at composition time, giving "Adicione
                    // até N atletas…" with the view model's maxAthletes and maxProFavorites
                    // values.
                    Text(
                        text = "Adicione até ${viewModel.maxAthletes} atletas. Quem é PRO pode selecionar até ${viewModel.maxProFavorites} favoritos",
                        style = ElravexTypography.body,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface,
                    )

                }
                // The button calls onClick, not onDismissRequest. Tapping it closes the dialog
                // only if the caller's onClick also removes it from composition.
                ElravexButton(
                    text = "ENTENDI",
                    onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 24.dp)
                )
            }
        }
    }
}

/**
 * Preview wrapper that applies ElravexTheme. Its content block is empty, so
 * FavoriteNewsDialogLayout is not called here.
 */
@Preview
@Composable
private fun DefaultPreview() {
    ElravexTheme {

    }
}
