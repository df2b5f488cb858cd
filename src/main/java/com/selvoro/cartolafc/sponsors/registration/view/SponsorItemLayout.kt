/*
 * Renders one fixed-size sponsor tile whose look and tap handling follow two flags from the
 * caller. The tile draws the sponsor's image from a URL, an optional star badge in the top-end
 * corner, and, when selected, a navy overlay with a check icon. A blocked tile wins over a
 * selected one: it turns peach, ignores taps, draws its images grey at 40% opacity and never shows
 * the overlay. No state is kept here, so the caller must pass the new selection back in after the
 * callback fires.
 */
package com.selvoro.cartolafc.sponsors.registration.view

import android.graphics.ColorMatrixColorFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.Coral
import com.selvoro.cartolafc.ui.theme.Navy
import com.selvoro.cartolafc.ui.theme.Peach

@Composable
fun SponsorItem(
    sponsor: SponsorViewModel,
    isSelected: Boolean,
    isBlocked: Boolean,
    onClickSponsorItem: (SponsorViewModel) -> Unit
) {
    // Disabling the click means the callback fires only for unblocked tiles, so a blocked sponsor
    // can never be picked from this tile.
    Surface(
        color = if (isBlocked) Peach else Coral,
        elevation = 0.dp,
        modifier = Modifier
            .width(90.dp)
            .height(50.dp)
            .clickable(enabled = !isBlocked) { onClickSponsorItem(sponsor) }
    ) {
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            // Blocked sponsors are rendered desaturated and translucent
            val saturation = ColorMatrix().apply {
                // Saturation 0 maps each pixel to its grey value, while 1 leaves colours
                // unchanged, so unblocked images render as-is.
                setToSaturation(if (isBlocked) 0f else 1f)
            }
            ElravexImageFromUrl(
                sponsor.imageURL,
                sponsor.imageContentDescription,
                Modifier
                    .padding(all = 4.dp)
                    .align(Alignment.Center),
                placeholderResId = sponsor.imagePlaceHolderResId,
                colorFilter = ColorMatrixColorFilter(saturation.values).asComposeColorFilter(),
                alpha = if (isBlocked) 0.4f else 1f
            )

            // The star is drawn after the main image so it sits on top, and it takes the same grey
            // filter and 0.4 alpha so it matches a blocked tile.
            if (sponsor.showHighlight) {
                val saturationHighlight = ColorMatrix().apply {
                    setToSaturation(if (isBlocked) 0f else 1f)
                }
                ElravexImage(
                    R.drawable.ic_estrela_white,
                    "Estrela laranja de cinco pontas destacando o patrocinador",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(all = 4.dp),
                    colorFilter = ColorMatrixColorFilter(saturationHighlight.values).asComposeColorFilter(),
                    alpha = if (isBlocked) 0.4f else 1f
                )
            }

            // This overlay is declared last so it covers both the image and the star. A sponsor
            // that is selected but also blocked shows no overlay.
            if (!isBlocked && isSelected) {
                Box(
                    modifier = Modifier
                        .background(Navy, RectangleShape)
                        .fillMaxHeight()
                        .fillMaxWidth()
                ) {
                    ElravexImage(
                        R.drawable.ic_ok_circle,
                        "Selecionado",
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
    }
}
