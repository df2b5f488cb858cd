/*
 * Draws one match highlight: a title above a side view of a football field, with the two club
 * crests and a "VS" tag standing on it. TaldaviaFieldItemLayout reads the title, description, both
 * image URLs and the placeholder from a Highlight. It centers a Row over the field image:
 * ClubImageWithShadowLayout for the home club, then VersusTagLayout, then
 * ClubImageWithShadowLayout for the away club. Each of these three pieces sets a small transparent
 * elevated Card under its content to draw a shadow. The field box merges its children into one
 * spoken description, and the "VS" text drops its own semantics.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.ralratro.cartolafc.R

import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

import model.Highlight

/**
 * Box stacks its children in declaration order, so the 50dp shadow card sits under the 90dp crest.
 * The crest's 4dp bottom padding leaves the shadow showing at its base.
 */
@Composable
fun ClubImageWithShadowLayout(
    imageUrl: String,
    placeholderResId: Int,
) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(top = 2.dp),
    ) {
        // Transparent card whose elevation draws the shadow under the club image
        Card(
            modifier = Modifier
                .width(50.dp)
                .height(6.dp)
                .align(Alignment.BottomCenter),
            backgroundColor = Color.Transparent,
            elevation = 4.dp,
        ) {
        }

        // The crest has no description of its own, so screen readers use the merged description
        // set on the field box.
        ElravexImage(
            imageUrl = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .width(90.dp)
                .padding(bottom = 4.dp),
            placeholderResId = placeholderResId,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * The defaults let the preview call this with no arguments. With the default index and size, the
 * spoken text reads "Confronto 0 de 0".
 */
@Composable
fun TaldaviaFieldItemLayout(
    item: Highlight = Highlight(
        "Campeonato Paulista",
        "Vasco x Coritiba",
        "https://images.example/media/organizations/2016/05/03/inter65.png",
        "https://images.example/media/organizations/2018/04/09/Flamengo-65.png"
    ),
    index: Int = 0,
    size: Int = 0,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = item.title,
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
            color = MaterialTheme.colors.onPrimary,
            fontSize = 12.sp,
            style = ElravexTypography.headerTextStyle
        )

        // The box has a fixed height of 150dp. The field drawing is anchored to its bottom edge
        // and the crest row is centered over it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .height(150.dp)
                .semantics(mergeDescendants = true) {
                    // For example, index 2 and size 5 give "Confronto 2 de 5 " followed by
                    // item.description. This is the only text read for the whole box.
                    this.contentDescription = "Confronto ${index} de ${size} ${item.description}"
                },
        ) {
            // Shadow line under the field drawing
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .padding(horizontal = 18.dp)
                    .align(Alignment.BottomCenter),
                backgroundColor = Color.Transparent,
                elevation = 2.dp,
            ) {
            }

            // This overload takes a drawable resource instead of a URL. Its arguments are
            // positional, so their order must match that overload's parameters.
            ElravexImage(
                R.drawable.ic_football_field_side_game_over,
                null,
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                ContentScale.Crop,
            )

            // Bottom vertical alignment puts the two crests and the VS tag on one baseline, so
            // their shadow bars line up. A fixed 15dp gap separates the three pieces.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize()
                    .padding(horizontal = 14.dp)
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Both crests use the same placeholder while their images load.
                ClubImageWithShadowLayout(item.homeImageUrl, item.placeholderResId)
                VersusTagLayout()
                ClubImageWithShadowLayout(item.awayImageUrl, item.placeholderResId)
            }
        }
    }
}

/**
 * Follows the same shadow-under-content pattern as the crest: a narrow elevated bar sits at the
 * bottom of the box, beneath the large "VS" text.
 */
@Composable
fun VersusTagLayout() {
    Box {
        Card(
            modifier = Modifier
                .height(6.dp)
                .width(24.dp)
                .align(Alignment.BottomCenter),
            backgroundColor = Color.Transparent,
            elevation = 4.dp,
        ) {
        }

        // clearAndSetSemantics replaces this text's semantics, so the word is not read as part of
        // the merged description.
        Text(
            text = "VS",
            modifier = Modifier
                .clearAndSetSemantics { this.contentDescription = "" },
            color = MaterialTheme.colors.primary,
            fontSize = 36.sp,
            style = ElravexTypography.displayTextStyle
        )
    }
}

/**
 * Wraps the default-argument layout in ElravexTheme so MaterialTheme colors and the Elravex styles
 * resolve.
 */
@Composable
fun TornezoCenterTornezoItemPreview() {
    ElravexTheme {
        TaldaviaFieldItemLayout()
    }
}
