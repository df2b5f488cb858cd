/*
 * Draws one card of the tornezo list: a fixed heading, the cup name and a 150dp field box with two
 * club images around a "VS" tag. TornezoFieldItemLayout reads the nullable item once and passes
 * its team image URLs and placeholder into ClubImageWithShadowLayout. When the item is null, every
 * text falls back to the "Em breve" placeholder and the images get an empty URL. Each image and
 * the "VS" tag sits on a transparent elevated Surface drawn first, so only its shadow shows
 * beneath them.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexResourceImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import model.FieldTornezoItem

/**
 * Renders one match card of the tornezo list. A null item switches the texts to the "Em breve"
 * placeholder. The defaults give a sample item used by the preview.
 */
@Composable
internal fun TornezoFieldItemLayout(
    item: FieldTornezoItem? = FieldTornezoItem(
        nameCup = "Campeonato Paulista",
        nameCupDescription = "Vasco x Coritiba",
        nameTeamA = "https://cdn.example/media/organizations/2016/05/03/inter65.png",
        nameTeamB = "https://cdn.example/media/organizations/2018/04/09/Flamengo-65.png"
    ),
    index: Int = 0,
    size: Int = 0
) {
    // Children stack top to bottom and are centred horizontally: heading, cup name, then the field
    // box.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The heading is the same for every item, null or not.
        Text(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
            text = "OS MELHORES CAMPEONATOS\n NO BOLÃO DO ELRAVEX",
            style = ElravexTypography.t2,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.surface
        )
        // This fallback is the same literal as descriptionPlaceHolder below, so a null item shows
        // identical cup-name and spoken texts.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
            text = item?.nameCup ?: "Em breve, os próximos confrontos",
            style = ElravexTypography.body,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.surface,
        )

        val descriptionPlaceHolder = "Em breve, os próximos confrontos"

        // index and size are inserted as given, with no offset. With the preview defaults this
        // yields "Confronto 0 de 0 Vasco x Coritiba".
        val descriptionStringFormatted =
            if (item != null) {
                "Confronto $index de $size ${item.nameCupDescription}"
            } else {
                descriptionPlaceHolder
            }

        // Children of this Box draw in order: shadow strip, field image, then the club row on top.
        // mergeDescendants folds them into one accessibility node that is announced with
        // descriptionStringFormatted.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .height(150.dp)
                .semantics(mergeDescendants = true) {
                    contentDescription = descriptionStringFormatted
                }
        ) {

            // Elevated strip that casts the shadow under the field image
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .padding(horizontal = 18.dp)
                    .align(Alignment.BottomCenter),
                color = Color.Transparent,
                elevation = 2.dp
            ) {}

            // A null content description leaves the field as decoration. FillWidth scales it to
            // the padded width, keeping its aspect ratio.
            ElravexResourceImage(
                R.drawable.bg_field_tornezo,
                null,
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                ContentScale.FillWidth
            )

            // The Row is centred over the field with 15dp between club, tag and club. Bottom
            // alignment lines up the three shadow strips.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 14.dp)
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // A null item passes an empty URL. The placeholder is the item's elravexLogoUrl,
                // or the bundled logo when the item or that value is null.
                ClubImageWithShadowLayout(
                    item?.nameTeamA ?: "",
                    item?.elravexLogoUrl ?: R.drawable.ic_elravex_logo,
                )

                // The tag sits between the two clubs, so team A is on the left and team B on the
                // right.
                VersusTagLayout()

                ClubImageWithShadowLayout(
                    item?.nameTeamB ?: "",
                    item?.elravexLogoUrl ?: R.drawable.ic_elravex_logo,
                )
            }
        }
    }
}

/**
 * Shows a club image 90dp wide over a 50dp elevated strip aligned to the Box bottom. The image's
 * 4dp bottom padding leaves room for the strip's shadow to show below it.
 */
@Composable
fun ClubImageWithShadowLayout(imageUrl: String, @DrawableRes placeholderResId: Int) {

    Box(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = 2.dp)
    ) {

        // Elevated strip that casts the shadow under the club image
        Surface(
            modifier = Modifier
                .width(50.dp)
                .height(6.dp)
                .align(Alignment.BottomCenter),
            color = Color.Transparent,
            elevation = 4.dp
        ) {}

        // The placeholder resource is shown when imageUrl cannot be loaded, which includes the
        // empty URL passed for a null item.
        ElravexImage(
            imageUrl,
            null,
            Modifier
                .width(90.dp)
                .padding(bottom = 4.dp),
            placeholder = placeholderResId,
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Draws the "VS" text over a 24x6dp elevated strip whose shadow sits under the letters, matching
 * the club images' shadows.
 */
@Composable
fun VersusTagLayout() {
    Box {

        Surface(
            modifier = Modifier
                .height(6.dp)
                .width(24.dp)
                .align(Alignment.BottomCenter),
            color = Color.Transparent,
            elevation = 4.dp
        ) {}

        Text(
            modifier = Modifier
                .semantics {
                    contentDescription = ""
                },
            text = "VS",
            style = ElravexTypography.h1,
            fontSize = 36.sp,
            color = MaterialTheme.colors.secondaryVariant,
        )
    }
}

/**
 * The two annotations render the card in both the light and the night ui mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun TornezoFieldItemPreview() {
    ElravexTheme {
        // No arguments are passed, so the defaults apply: the sample item with index 0 and size 0.
        TornezoFieldItemLayout()
    }
}
