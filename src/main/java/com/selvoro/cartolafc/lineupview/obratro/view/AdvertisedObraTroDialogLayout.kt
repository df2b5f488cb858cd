/*
 * Shows a confirmation dialog after a lineup is saved, with an advertisement at the top and, once
 * that ad reports it has loaded, the confirmation title and two action buttons. Until then only a
 * centred spinner sits under the ad. The ad layout is composed on every pass, so its loading keeps
 * going while the spinner shows. The caller supplies the ad view model and all callbacks, and
 * `isPro` picks the label of the first button.
 */
package com.selvoro.cartolafc.lineupview.obratro.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementComposeLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.NewButton
import com.selvoro.cartolafc.ui.theme.NewButtonColorEnum

/**
 * A `null` `isPro` gets the same plain label as `true`. The default view model has an empty list,
 * an empty map and `null`, and the preview relies on it.
 */
@Composable
fun AdvertisedLineUpDialogLayout(
    isPro: Boolean? = false,
    advertisementViewModel: AdvertisementViewModel =
        AdvertisementViewModel(emptyList(), emptyMap(), null),
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {},
    onFailAd: () -> Unit = {}
) {
    // Back presses and taps outside do not close the dialog, so the caller has to close it from
    // the button callbacks. With `usePlatformDefaultWidth` off, the platform's default dialog
    // width no longer limits the content.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium
        ) {
            // Remembered inside the dialog content, so the flag lasts across recompositions.
            // Nothing here sets it back to false after the first successful load.
            val isAdLoaded = remember { mutableStateOf(false) }
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The ad stays above both branches, so it is still on screen after the buttons
                // appear. A failure only calls `onFailAd` and leaves the spinner in place.
                AdvertisementComposeLayout(
                    advertisementViewModel = advertisementViewModel,
                    onLoaded = { isAdLoaded.value = true },
                    onFail = onFailAd
                )
                if (isAdLoaded.value) {
                    // The 16dp top padding is applied inside the 30dp size, which leaves 14dp of
                    // height for the drawable.
                    ElravexImage(
                        R.drawable.ic_caratola_logo_title,
                        null,
                        Modifier
                            .size(30.dp)
                            .padding(top = 16.dp)
                    )
                    Text(
                        text = "ESCALA\u00c7\u00c3O CONFIRMADA!",
                        modifier = Modifier
                            .padding(top = 16.dp),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        style = ElravexTypography.titleStyle
                    )
                    // Only the first button uses this modifier. The second button builds its own
                    // with an 8dp top gap.
                    val modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                    // Only an explicit non-PRO user is offered the upgrade
                    NewButton(
                        text = if (isPro == false) {
                            "SEJA PRO E AVALIE SEU TIME"
                        } else {
                            "AVALIE SEU TIME"
                        },
                        onClick = onClickFirstButton,
                        modifier = modifier,
                        newButtonColorEnum = NewButtonColorEnum.ORANGE
                    )
                    // Tinted dark gray so it reads as secondary next to the orange first button.
                    NewButton(
                        text = "CONTINUAR",
                        onClick = onClickSecondButton,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        newButtonColorEnum = NewButtonColorEnum.DARK_GRAY
                    )
                } else {
                    // The fixed 100dp height reserves room while the ad loads, so the spinner has
                    // a stable area to centre in.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = MaterialTheme.colors.onSurface
                        )
                    }
                }
            }
        }
    }
}

/**
 * Composable para prévia da tela [AdvertisedLineUpDialogLayout]
 */
@Preview
@Composable
fun DefaultPreview() {
    // The theme wrapper gives the preview the app's colours and shapes, which `MaterialTheme`
    // lookups inside the dialog read.
    ElravexTheme {
        AdvertisedLineUpDialogLayout()
    }
}
