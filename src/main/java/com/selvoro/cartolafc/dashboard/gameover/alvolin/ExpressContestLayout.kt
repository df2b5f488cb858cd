/*
 * Draws a titled, horizontally scrolling row of contest tiles, each showing a contest's image and
 * name and reporting taps back to the caller. The track composable walks its list by index and
 * builds one item composable per entry. It gives each item a modifier that carries its position as
 * an accessibility label. The item adds click handling, padding and merged semantics on top of
 * that modifier. The tapped contest is passed unchanged to the shared onClick callback.
 */
package com.selvoro.cartolafc.dashboard.gameover.alvolin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * One contest tile: the image above the centred name. The whole tile is a single click target that
 * returns this tile's own model.
 */
@Composable
fun ExpressContetsItemLayout(
    model: ExpressContest,
    modifier: Modifier,
    onClick: (ExpressContest) -> Unit
) {
    // Clickable is applied before padding, so the padded area also reacts to taps. semantics(true)
    // merges the children into one accessibility node with the caller's label.
    Column(
        modifier = modifier.clickable {
            onClick(model)
        }.padding(horizontal = 5.dp, vertical = 8.dp).semantics(true) {},
    ) {
        ElravexImage(
            imageUrl = model.imageUrl,
            contentDescription = "",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).size(52.dp),
            placeholder = model.placeholder
        )

        Text(
            text = model.name,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clearAndSetSemantics {
                    contentDescription = "${model.name} link externo"
                },
            fontSize = 10.sp,
            color = MaterialTheme.colors.f(),
            style = ElravexTypography.labelStyle
        )
    }
}

/**
 * The defaults let this composable render as a preview with five sample contests and a no-op click
 * handler.
 */
@Preview(showBackground = true)
@Composable
fun ExpressContetsTrackLayout(
    items: List<ExpressContest> = listOf(
        ExpressContest(
            name = "Liga dos Campeões",
            imageUrl = "",
            placeholder = "CBA"
        ),
        ExpressContest(
            name = "Campeonato Inglês",
            imageUrl = "",
            placeholder = "ABC"
        ),
        ExpressContest(
            name = "Campeonato Italiano",
            imageUrl = "",
            placeholder = "BAC"
        ),
        ExpressContest(
            name = "Campeonato Espanhol",
            imageUrl = "",
            placeholder = "CBA"
        ),
        ExpressContest(
            name = "BRASILEIRAO Seria A",
            imageUrl = "",
            placeholder = "ABC"
        )
    ),
    onClick: (ExpressContest) -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Text(
            text = "ENTRE NAS DISPUTAS DO ELRAVEX EXPRESS",
            modifier = Modifier.padding(bottom = 8.dp).align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.c(),
            fontSize = 14.sp,
            style = ElravexTypography.titleStyle
        )
        Surface(modifier = Modifier.fillMaxSize().padding(vertical = 10.dp),
            shape = RectangleShape) {
            // semantics(true) groups the row's tiles under one accessibility node.
            LazyRow(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 10.dp)
                    .semantics(true) {},
                horizontalArrangement = Arrangement.f
            ) {
                // Items are built by position so each tile can be told its index and the list
                // size.
                items(items.size) { index ->
                    ExpressContetsItemLayout(
                        model = items[index],
                        modifier = Modifier
                            .semantics {
                                // For the third of five contests this reads "Disputa 3 de 5". The
                                // tile then adds its click and merge modifiers after this label.
                                contentDescription =
                                    "Disputa ${index + 1} de ${items.size}"
                            },
                        onClick = onClick
                    )
                }
            }
        }
    }
}
