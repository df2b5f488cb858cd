/*
 * Shows a modal dialog that tells a free user what favorite athletes offer and how many they may
 * add compared with a PRO user. The body is one centred column holding an illustration, a title,
 * three bullet rows and two stacked buttons. Only the third bullet reads state, taking numberFree
 * and numberPro from the view model. The dialog keeps no visibility state of its own, so the
 * caller shows it by composing it and hides it by no longer doing so, usually from one of the
 * button callbacks.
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
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Every callback defaults to a no-op and the view model defaults to an instance built with the
 * arguments 5 and 20, so the dialog can be composed with no arguments, as the preview does.
 */
@Composable
fun FavoriteKnowMoreFreeDialog(
    viewModel: FavoriteLimitDialogViewModel = FavoriteLimitDialogViewModel(5, 20),
    onDismissRequest: () -> Unit = {},
    onClick: () -> Unit = {},
    onTouchPointProClick: () -> Unit = {}
) {
    // With back press and outside taps both disabled, the dialog does not call onDismissRequest
    // for those gestures, so the two buttons are the user's way out unless the caller removes the
    // dialog some other way.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The Surface gives the dialog the theme's medium shape and surface background, and the
        // colors.onSurface text color used below is the theme color meant to be read against that
        // background.
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Accessibility services read this content description aloud in place of the
                // illustration.
                ElravexImage(
                    resourceId = R.drawable.ic_favorite_know_more_free,
                    contentDescription = "Ilustração de um homem com os braços cruzados com uma estrela em cima",
                    modifier = Modifier.padding(top = 24.dp)
                )
                Text(
                    text = "Atletas Favoritos",
                    style = TextStyles.PrimaryStyle,
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.onSurface,
                    modifier = Modifier.padding(top = 16.dp)
                )
                // Every bullet row uses 28dp side padding so the rows line up. Only this first row
                // adds 12dp top padding to separate the list from the title, and each row keeps
                // 8dp at the bottom.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .padding(
                            start = 28.dp,
                            top = 12.dp,
                            end = 28.dp,
                            bottom = 8.dp
                        )
                ) {
                    // The bullet is a separate Text pinned to the top of the row. When the
                    // description wraps onto several lines, the bullet stays beside the first line
                    // instead of being centred.
                    Text(
                        text = "• ",
                        style = TextStyles.TitleStyle,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface,
                        modifier = Modifier
                            .align(
                                Alignment.Top
                            )
                    )
                    Text(
                        text = "Filtre os seus atletas favoritos no mercado e nas parciais",
                        style = TextStyles.TitleStyle,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                }
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.padding(
                        start = 28.dp,
                        end = 28.dp,
                        bottom = 8.dp
                    )
                ) {
                    Text(
                        text = "• ",
                        style = TextStyles.TitleStyle,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface,
                        modifier = Modifier
                            .align(
                                Alignment.Top
                            )
                    )
                    Text(
                        text = "Acompanhe o desempenho dos seus atletas com mais facilidade",
                        style = TextStyles.TitleStyle,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                }
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.padding(
                        start = 28.dp,
                        end = 28.dp,
                        bottom = 8.dp
                    )
                ) {
                    Text(
                        text = "• ",
                        style = TextStyles.TitleStyle,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface,
                        modifier = Modifier.align(
                            Alignment.Top
                        )
                    )
                    // The limits are inserted each time this text composes. For example,
                    // numberFree 5 and numberPro 20 give "Adicione até 5 atletas. Quem é PRO pode
                    // selecionar até 20 favoritos".
                    Text(
                        text = "Adicione até ${viewModel.numberFree} atletas. Quem é PRO pode selecionar até ${viewModel.numberPro} favoritos",
                        style = TextStyles.TitleStyle,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface
                    )
                }
                // The upgrade button keeps the button's default colors and passes the tap to
                // onTouchPointProClick. It does not close the dialog itself.
                ElravexButton(
                    text = "SEJA PRO",
                    onClick = onTouchPointProClick,
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 4.dp)
                )
                // The acknowledge button uses the white color variant and forwards the tap to
                // onClick. Its 24dp bottom padding is the only space between the last control and
                // the dialog edge.
                ElravexButton(
                    text = "ENTENDI",
                    colors = ButtonColorEnum.WHITE,
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth().padding(
                        top = 4.dp,
                        start = 24.dp,
                        end = 24.dp,
                        bottom = 24.dp
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    // ElravexTheme wraps the preview so that MaterialTheme colors and shapes resolve to the app
    // theme. The default callbacks do nothing.
    ElravexTheme {
        // Called with no arguments, so the preview renders the default view model's limits and
        // no-op callbacks.
        FavoriteKnowMoreFreeDialog()
    }
}
