/*
 * Draws a static Compose promo screen: two headings, an illustrated card built by stacking
 * drawables inside nested Boxes, a call-to-action text and two buttons. Each button forwards its
 * click to a callback supplied by the caller. The helper composable places one image over a small
 * elevated bar to fake a drop shadow, and the card uses it for all three figures. The layout holds
 * no state, and the preview renders it inside ElravexTheme with the default no-op callbacks.
 */
package com.selvoro.cartolafc.dalnevex.dralelio.view.nohunches

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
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

import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.NewButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

/**
 * The Box wraps its content. It is as tall as the image plus the image's 4dp bottom padding. The
 * 50x6dp bar sits at its bottom, so the image covers the bar's top 2dp and the lower 4dp shows its
 * shadow below the image. The width is read as dp, 90f by default. FillWidth scales the image to
 * that width and keeps its aspect ratio for the height.
 */
@Composable
internal fun ClubImageWithShadowNoValsavioLayout(@DrawableRes image: Int, width: Float = 90f, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.wrapContentHeight()
    ) {
        // Thin elevated bar under the image that casts the shadow
        Surface(
            elevation = 4.dp,
            color = Color.Transparent,
            modifier = Modifier.width(50.dp).height(6.dp).align(Alignment.BottomCenter)
        ) {}
        // The image is declared after the Surface, so it draws on top and only the bar's lower
        // edge and shadow stay visible.
        ElravexImage(
            image,
            null,
            modifier = Modifier.width(width.dp).padding(bottom = 4.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Both callbacks default to empty lambdas, so the layout can be composed without handlers, as the
 * preview does.
 */
@Composable
internal fun DralelioNoValsavioLayout(onClickSeeMyValsavio: () -> Unit = {}, onClickCreateDralelio: () -> Unit = {}) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "FAÇA O SEU PALPITE",
            color = ThemeAccentColors.negative,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Text(
            text = "BOLÃO DO ELRAVEX",
            color = ThemeAccentColors.positive,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // wrapContentHeight comes before height(160.dp), so the card ends up a fixed 160dp tall.
        // mergeDescendants groups the decorative images below into one accessibility node.
        Box(
            modifier = Modifier.padding(top = 16.dp, bottom = 12.dp).fillMaxWidth().wrapContentHeight().height(160.dp)
                .semantics(mergeDescendants = true) { contentDescription = "" }
        ) {
            // This 2dp elevated strip is inset 18dp against the background image's 16dp. Its
            // shadow therefore falls just inside the image's edges along the bottom.
            Surface(
                elevation = 2.dp,
                color = Color.Transparent,
                modifier = Modifier.fillMaxWidth().height(2.dp).padding(horizontal = 18.dp).align(Alignment.BottomCenter)
            ) {}
            ElravexImage(
                com.selvoro.cartolafc.resources.R.drawable.dralelio_card_intro_bg,
                null,
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(horizontal = 16.dp),
                contentScale = ContentScale.FillWidth
            )
            // The figure area is 140dp tall and centered in the 160dp card, which leaves 10dp
            // above and below. The 75dp side insets pull the two top figures in from the card
            // edges.
            Box(
                modifier = Modifier.fillMaxWidth().height(140.dp).padding(horizontal = 75.dp).padding(bottom = 5.dp)
                    .align(Alignment.Center)
            ) {
                ClubImageWithShadowNoValsavioLayout(
                    com.selvoro.cartolafc.resources.R.drawable.dralelio_ic_man_front,
                    modifier = Modifier.align(Alignment.TopStart)
                )
                ClubImageWithShadowNoValsavioLayout(
                    com.selvoro.cartolafc.resources.R.drawable.dralelio_ic_jersey,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
                // Nesting the ball in its own Box centers it over the back-facing figure. The
                // ball's 10dp bottom padding makes its slot 50dp tall with the 40dp image at the
                // top, so the ball sits 5dp above the figure's center.
                Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                    ClubImageWithShadowNoValsavioLayout(
                        com.selvoro.cartolafc.resources.R.drawable.dralelio_ic_man_back,
                        modifier = Modifier
                    )
                    ElravexImage(
                        com.selvoro.cartolafc.resources.R.drawable.dralelio_ic_soccer_ball,
                        null,
                        modifier = Modifier.padding(bottom = 10.dp).height(40.dp).width(40.dp).align(Alignment.Center)
                    )
                }
            }
        }
        Text(
            text = "PALPITES REALIZADOS",
            color = ElravexColors.text2,
            style = MaterialTheme.typography.body1,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 8.dp, bottom = 4.dp).padding(horizontal = 16.dp)
        )
        // Unlike the headings above, which use the Column's centered alignment, this title aligns
        // to the start edge.
        Text(
            text = "JOGAR COM MEUS AMIGOS",
            color = ThemeAccentColors.positive,
            style = MaterialTheme.typography.h4,
            modifier = Modifier.align(Alignment.Start).padding(top = 8.dp, bottom = 4.dp).padding(horizontal = 16.dp)
        )
        Text(
            text = "Tá esperando o quê? Crie agora o seu bolão no Elravex e chame a galera para disputar!",
            color = ThemeAccentColors.positive,
            style = MaterialTheme.typography.body1,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // The text is not clickable, so this button is the only way to reach
        // onClickCreateDralelio.
        ElravexButton(
            text = "QUERO CRIAR BOLÃO",
            onClick = { onClickCreateDralelio() },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 16.dp)
        )
        // The border comes after both paddings, so it outlines the button's own bounds, not the
        // padded area. Its 4dp rounded corners frame the BLACK-colored button.
        ElravexButton(
            text = "VER MEUS PALPITES",
            onClick = { onClickSeeMyValsavio() },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 16.dp)
                .border(1.dp, ThemeAccentColors.positive, RoundedCornerShape(4.dp)),
            colors = NewButtonColorEnum.BLACK
        )
    }
}

/**
 * Composes the layout inside ElravexTheme for the IDE preview. Both clicks do nothing here.
 */
@Preview
@Composable
private fun DralelioNoValsavioLayoutPreview() {
    ElravexTheme {
        DralelioNoValsavioLayout()
    }
}
