/*
 * Renders a titled, scrolling list of prize highlight cards, where each card shows a title, a
 * prize amount and a button. ExpressHighlightLayout takes the item list and one click callback. It
 * passes each item, together with that same callback, to ExpressHighlightItemLayout, so a tap on
 * the card body and a tap on its button both report the same item to the caller. No state is kept
 * here: everything comes from parameters. The default items let the layout draw without any data,
 * which the preview at the end relies on.
 */
package com.selvoro.cartolafc.dashboard.gameover.expresshighlight

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * The three default items let callers that pass no arguments, such as the preview, still see
 * cards. The onClick default does nothing.
 */
@Composable
fun ExpressHighlightLayout(
    items: List<ExpressHighlightItem> = listOf(
        ExpressHighlightItem(
            title = "Prêmios mas disputas da NBA até",
            prize = "R$ 7.500",
            linkUrl = "https://games.example/lobby?per_page=30&season_id=1473",
            buttonText = "ACESSAR",
            sponsorUrl = ""
        ),ExpressHighlightItem(
            title = "Prêmios mas disputas do brasileirao ate",
            prize = "R$ 6.500",
            linkUrl = "https://games.example/lobby?per_page=30&season_id=1473",
            buttonText = "ACESSAR",
            sponsorUrl = ""
        ),
        ExpressHighlightItem(
            title = "Prêmios mas disputas da NBA até",
            prize = "R$ 5.500",
            linkUrl = "https://games.example/lobby?per_page=30&season_id=1473",
            buttonText = "ACESSAR",
            sponsorUrl = ""
        )
    ),
    onClick: (item: ExpressHighlightItem) -> Unit = {},
)  {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        Text(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .align(Alignment.CenterHorizontally),
            text = "DESTAQUES DO ELRAVEX EXPRESS",
            style = ElravexTypography.emphasis,
            fontSize = 14.sp,
            color = MaterialTheme.colors.onSurface,
        )

        // mergeDescendants = true merges the cards' semantics into this node, so accessibility
        // services can treat the list as a single unit.
        LazyColumn(
            modifier = Modifier.semantics(mergeDescendants = true) {}
        ) {
            // Items are reached by index so that the position can go into each card's description.
            // With an empty list no cards are drawn, but the header text still shows.
            items(items.size) { index ->
                ExpressHighlightItemLayout(
                    model = items[index],
                    modifier = Modifier.semantics {
                        // The index is zero-based, so the first of three items reads "Destaque 1
                        // de 3".
                        contentDescription = "Destaque ${index + 1} de ${items.size}"
                    },
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
fun ExpressHighlightItemLayout(
    model: ExpressHighlightItem,
    modifier: Modifier,
    onClick: (item: ExpressHighlightItem) -> Unit,
) {
    // The card has a fixed size of 152 by 156 dp. Because padding comes after the size, it is
    // taken from inside that box, leaving 144 by 148 dp for content and an 8 dp gap between
    // neighbouring cards.
    Surface(
        modifier = modifier
            .width(152.dp)
            .height(156.dp)
            .padding(4.dp)
            .clickable {
                // A tap anywhere on the card reports the same item as the button does.
                onClick(model)
            },
        shape = RectangleShape,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth().fillMaxHeight()
            ) {
                // The title is pinned to the top and the button to the bottom, and the prize hangs
                // directly above the button. Any spare height therefore falls between the title
                // and the prize.
                val (titleRef, prizeRef, buttonRef) = createRefs()

                Text(
                    modifier = Modifier.constrainAs(titleRef) {
                        // Only the top edge is constrained, and long titles are cut to three lines
                        // with an ellipsis.
                        top.linkTo(parent.top)
                    },
                    text = model.title,
                    style = ElravexTypography.caption,
                    fontSize = 11.sp,
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )

                Text(
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 14.dp)
                        .fillMaxWidth()
                        .constrainAs(prizeRef) {
                            // The padding is applied before constrainAs, so the 14 dp bottom
                            // padding keeps a gap between the prize text and the top of the
                            // button.
                            bottom.linkTo(buttonRef.top)
                        },
                    text = model.prize,
                    style = ElravexTypography.emphasis,
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                )

                ElravexButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(28.dp)
                        .constrainAs(buttonRef) {
                            bottom.linkTo(parent.bottom)
                        }.semantics {
                            // This fixed description is the same for every item, whatever
                            // buttonText says.
                            contentDescription = "Acessar botão link externo"
                        },
                    text = model.buttonText,
                    onClick = {
                        onClick(model)
                    },
                    fontSize = 10.sp,
                )
            }
        }
    }
}

@Preview
@Composable
fun DefaultExpressHighlightLayout() {
    ElravexTheme {
        // With no arguments, the preview shows the three default items inside the app theme.
        ExpressHighlightLayout()
    }
}
