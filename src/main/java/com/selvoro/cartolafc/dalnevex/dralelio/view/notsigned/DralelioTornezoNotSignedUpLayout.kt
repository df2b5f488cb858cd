/*
 * Builds a fixed promo screen for a bolão that a user has not joined yet. The screen stacks three
 * headings, a stats row, a banner with two club badges on either side of a pager item, an invite
 * text and a full-width button. All text and images are set in the code, and the screen neither
 * reads nor keeps any state, so the caller's callback is its only input.
 * ClubImageWithShadowNoSignedLayout draws one badge with a soft shadow and is used for both clubs
 * in the banner.
 */
package com.selvoro.cartolafc.dalnevex.dralelio.view.notsigned

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.ValsavioPagerItemLayout
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors
import com.selvoro.cartolafc.ui.theme.ThemeShapes

/**
 * Only the bottom button reports a tap to the caller, through onClickTornezoOption. The defaulted
 * no-op lets callers such as the preview omit it.
 */
@Composable
fun DralelioTornezoNotSignedUpLayout(
    onClickTornezoOption: () -> Unit = {}
) {
    // The column centres its children; a child that sets its own align, such as the heading
    // further down, overrides this for itself.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "FAÇA O SEU PALPITE",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = ThemeAccentColors.accent,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        Text(
            text = "BOLÃO DO ELRAVEX",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = ThemeAccentColors.text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
        Text(
            text = "Quem vai ganhar esse confronto?",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = ThemeAccentColors.text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
        // The row is fixed at 48dp high and centres its children vertically, so the icon and the
        // two texts line up in the middle.
        Row(
            modifier = Modifier
                .height(48.dp)
                .clickable { },
            horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f), this label takes all the width left over, which pushes the icon and
            // VER MAIS to the right end of the row.
            Text(
                text = "Suas estatísticas no bolão",
                modifier = Modifier.weight(1f),
                color = ThemeAccentColors.text,
                style = MaterialTheme.typography.body1
            )
            // A null contentDescription makes screen readers skip the icon, so the texts next to
            // it carry the meaning.
            Icon(
                painter = painterResource(id = 2131231868),
                contentDescription = null,
                tint = ThemeAccentColors.text
            )
            Text(
                text = "VER MAIS",
                color = ThemeAccentColors.text,
                style = MaterialTheme.typography.body2
            )
        }
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp),
            shape = ThemeShapes.card,
            elevation = 0.dp
        ) {}
        Text(
            text = "ELIMINATÓRIAS SUL AMERICANA",
            color = ThemeAccentColors.text,
            style = MaterialTheme.typography.subtitle2
        )
        // Box children are drawn in order, so the shadow line comes first, the background image
        // covers it and the badge row is drawn on top. Because padding comes before height in the
        // chain, the 160dp height is measured inside the 16dp top and 12dp bottom padding.
        Box(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .height(160.dp)
                .semantics(mergeDescendants = true) {
                    contentDescription = ""
                }
        ) {
            // Transparent surface whose elevation draws a shadow line under the background image
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .padding(horizontal = 18.dp)
                    .align(Alignment.BottomCenter),
                color = Color.Transparent,
                elevation = 2.dp
            ) {}
            ElravexImage(
                R.drawable.dralelio_widget_sub_title_background,
                null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                contentScale = ContentScale.FillWidth
            )
            // The row wraps its content and sits at the top centre of the box. Bottom alignment
            // puts the badges and the middle item on one baseline, with 10dp between each pair.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.spacedBy(space = 10.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                ClubImageWithShadowNoSignedLayout(
                    image = R.drawable.ic_club_palmeiras
                )
                // Placed between the two club badges and given no arguments.
                ValsavioPagerItemLayout()
                ClubImageWithShadowNoSignedLayout(
                    image = R.drawable.ic_club_boca
                )
            }
        }
        Text(
            text = "JOGAR COM MEUS AMIGOS",
            modifier = Modifier
                .align(Alignment.Start)
                .padding(top = 16.dp, bottom = 4.dp),
            color = ThemeAccentColors.text,
            style = MaterialTheme.typography.h4
        )
        Text(
            text = "Crie seu bolão no Elravex agora e desafie a galera para ver quem manda na rodada!",
            color = ThemeAccentColors.text,
            style = MaterialTheme.typography.body1
        )
        // The lambda runs the callback on each tap; without an argument it calls the default,
        // which does nothing.
        ElravexButton(
            text = "COMEÇAR A JOGAR NO BOLÃO",
            onClick = { onClickTornezoOption() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        )
    }
}

/**
 * width is a plain Float that is turned into dp at the image, so the default 100f gives a badge
 * 100dp wide. The Box wraps the image, so its height is the image's height plus 4dp of bottom
 * padding. The 6dp shadow sits at the bottom, with 4dp below the image and 2dp hidden behind it.
 */
@Composable
fun ClubImageWithShadowNoSignedLayout(
    @DrawableRes image: Int,
    width: Float = 100f
) {
    Box(
        Modifier.wrapContentHeight()
    ) {
        // The shadow stays 50dp wide whatever width is passed, so a 200f badge still gets a 50dp
        // shadow.
        val shadowSize : Dp = 50.dp

        // Transparent surface whose elevation draws the shadow under the club badge
        Surface(
            modifier = Modifier
                .width(shadowSize)
                .height(6.dp)
                .align(Alignment.BottomCenter),
            color = Color.Transparent,
            elevation = 4.dp
        ) {}

        // FillWidth scales the drawable to the given width and keeps its aspect ratio, so the
        // badge's height follows the drawable's proportions.
        ElravexImage(
            image,
            null,
            modifier = Modifier
                .width(width.dp)
                .padding(bottom = 4.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}
