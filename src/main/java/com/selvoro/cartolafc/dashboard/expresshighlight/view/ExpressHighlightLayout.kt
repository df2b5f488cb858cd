/*
 * Draws a horizontally scrolling strip of fixed-size highlight cards under a centred heading.
 * ExpressHighlightLayout walks its item list and builds one ExpressHighlightItemLayout per entry,
 * giving each the same onClick callback. The caller gets back the tapped item's model whether the
 * card or its button was pressed. Each card lays out its title, value and button with
 * ConstraintLayout and exposes position-based accessibility labels.
 */
package com.selvoro.cartolafc.dashboard.expresshighlight.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Renders one card from the model's title, value and buttonLabel; the whole card and its button
 * both report the same model through onClick.
 */
@Composable
internal fun ExpressHighlightItemLayout(
    model: ItemExpressHighlightViewModel,
    modifier: Modifier,
    onClick: (ItemExpressHighlightViewModel) -> Unit
) {
    // Padding comes after width and height, so the 4 dp gap is taken out of the fixed 152 by 156
    // size and the visible card is 144 by 148 dp; clickable follows padding, so taps in that gap
    // do not register.
    Surface(
        modifier = modifier
            .width(152.dp)
            .height(156.dp)
            .padding(4.dp)
            .clickable(onClick = { onClick(model) }),
        shape = RectangleShape
    ) {
        // With a further 14 dp sideways and 18 dp vertically, the constraint area is 144 − 28 =
        // 116 dp wide and 148 − 36 = 112 dp tall.
        Column(
            modifier = Modifier.padding(
                horizontal = 14.dp,
                vertical = 18.dp
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Vertical placement is chained from the bottom: the button is pinned to the bottom
            // edge and the value sits directly above it, while the title is tied only to the top.
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                content = {
                    val (title, value, button) = createRefs()
                    Text(
                        text = model.title,
                        color = MaterialTheme.colors.onSurface,
                        style = TextStyles.caption,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        modifier = Modifier
                            .constrainAs(title) {
                                // The title is capped at three lines and ellipsized, so longer
                                // text cannot grow past that cap.
                                top.linkTo(parent.top)
                            }
                    )
                    Text(
                        text = model.value,
                        color = MaterialTheme.colors.onSurface,
                        style = TextStyles.highlight,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 3,
                        modifier = Modifier
                            .padding(top = 12.dp, bottom = 14.dp)
                            .fillMaxWidth()
                            .constrainAs(value) {
                                // The value is anchored to the button rather than to the title, so
                                // its 14 dp bottom padding keeps it just above the button whatever
                                // the title's length.
                                bottom.linkTo(button.top)
                            }
                    )
                    ElravexButton(
                        text = model.buttonLabel,
                        onClick = { onClick(model) },
                        textSize = 10.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(28.dp)
                            .constrainAs(button) {
                                bottom.linkTo(parent.bottom)
                            }
                            .clearAndSetSemantics {
                                // clearAndSetSemantics drops the button's own semantics, including
                                // its label text, so screen readers announce only this fixed
                                // description.
                                contentDescription = "Acessar botão link externo"
                            }
                    )
                }
            )
        }
    }
}

/**
 * The defaults supply three sample cards and a no-op click handler, which lets the preview call
 * this with no arguments; real callers pass their own list and handler.
 */
@Composable
internal fun ExpressHighlightLayout(
    items: List<ItemExpressHighlightViewModel> = listOf(
        ItemExpressHighlightViewModel(
            "Prêmios mas disputas da NBA até",
            "R$ 7.500",
            "https://highlights.example/lobby?per_page=30&season_id=1473",
            "ACESSAR",
            ""
        ),
        ItemExpressHighlightViewModel(
            "Prêmios mas disputas do brasileirao ate",
            "R$ 6.500",
            "https://highlights.example/lobby?per_page=30&season_id=1473",
            "ACESSAR",
            ""
        ),
        ItemExpressHighlightViewModel(
            "Prêmios mas disputas da NBA até",
            "R$ 5.500",
            "https://highlights.example/lobby?per_page=30&season_id=1473",
            "ACESSAR",
            ""
        )
    ),
    onClick: (ItemExpressHighlightViewModel) -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // The heading is centred on its own via align, overriding the column's Start alignment,
        // which still applies to the row below.
        Text(
            text = "DESTAQUES DO ELRAVEX EXPRESS",
            modifier = Modifier
                .padding(bottom = 4.dp)
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.primary,
            style = TextStyles.highlight,
            fontSize = 14.sp
        )
        // The row merges its children into one accessibility node; contentPadding insets the first
        // and last cards by 16 dp while still letting cards scroll into that padding.
        LazyRow(
            modifier = Modifier.semantics(mergeDescendants = true) { },
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // Items are addressed by index with no key, so each card's identity is its position;
            // an empty list shows only the heading.
            items(
                count = items.size,
                itemContent = { index ->
                    ExpressHighlightItemLayout(
                        model = items[index],
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            // The position label is one-based: the first of the three default
                            // items reads "Destaque 1 de 3".
                            contentDescription = "Destaque ${index + 1} de ${items.size}"
                        },
                        onClick = onClick
                    )
                }
            )
        }
    }
}
