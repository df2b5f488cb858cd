/*
 * Shows the favorites empty state: an image, a fixed title, a description and, only for
 * ProEmptyStateItem, a second paragraph and a call-to-action button. FavoriteEmptyStateLayout
 * centers a ConstraintLayout whose children are matched by layoutId strings to the references
 * built in decoupledConstraints. Those constraints stack image, title, text and button top to
 * bottom with 24 dp gaps. TextDescriptionLayout supplies the description column. Each layoutId
 * string must equal its createRefFor name, or that child gets none of these constraints.
 */
package com.selvoro.cartolafc.market.filter.favorite.emptystate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * onBeProClicked is reached only through the button, so it can fire only for ProEmptyStateItem.
 */
@Composable
fun FavoriteEmptyStateLayout(
    modifier: Modifier = Modifier,
    item: EmptyStateItem,
    onBeProClicked: () -> Unit = {}
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // All child placement comes from decoupledConstraints, and the bare Modifier lets the
        // layout wrap its content so the outer Column can center it.
        ConstraintLayout(
            constraintSet = decoupledConstraints(),
            modifier = Modifier
        ) {
            ElravexImage(
                item.url,
                null,
                Modifier
                    .size(96.dp)
                    .layoutId("image")
            )
            Text(
                text = "NENHUM ATLETA FAVORITO!",
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .layoutId("title"),
                style = ElravexTypography.title.copy(color = ElravexColors.titleText, fontSize = 36.sp),
            )
            TextDescriptionLayout(
                modifier = Modifier.layoutId("text"),
                item = item
            )
            // Any other item composes no "button" child, so the button reference in the constraint
            // set has nothing to place.
            when (item) {
                is EmptyStateItem.ProEmptyStateItem -> {
                    ElravexButton(
                        "SEJA CARTOLEIRO PRO!",
                        onBeProClicked,
                        Modifier
                            .padding(horizontal = 20.dp)
                            .layoutId("button")
                    )
                }
            }
        }
    }
}

@Composable
fun TextDescriptionLayout(
    modifier: Modifier = Modifier,
    item: EmptyStateItem
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = item.description,
            textAlign = TextAlign.Center,
            style = ElravexTypography.body.copy(color = ElravexColors.bodyText, fontSize = 14.sp),
        )
        // Pro items get two paragraphs spaced 12 dp apart; other items get only the description.
        when (item) {
            is EmptyStateItem.ProEmptyStateItem -> {
                Text(
                    text = item.proDescription,
                    textAlign = TextAlign.Center,
                    style = ElravexTypography.body.copy(color = ElravexColors.bodyText, fontSize = 14.sp),
                )
            }
        }
    }
}

/**
 * Renders the layout inside ElravexTheme with the default modifier and a no-op click handler.
 */
@Composable
private fun FavoriteEmptyStatePreview(item: EmptyStateItem) {
    ElravexTheme {
        FavoriteEmptyStateLayout(item = item)
    }
}

/**
 * Each reference below hangs from the bottom of the one above, so the vertical order is fixed here
 * and not by the order children are emitted.
 */
private fun decoupledConstraints(): ConstraintSet {
    return ConstraintSet {
        val button = createRefFor("button")
        val title = createRefFor("title")
        val text = createRefFor("text")
        val image = createRefFor("image")

        constrain(image) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(title) {
            top.linkTo(image.bottom, margin = 24.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The title wraps its text and is centered between the parent edges. Text and button
            // span the title's start and end with fillToConstraints, so a 300 dp title makes both
            // 300 dp wide, and the button's 20 dp side padding leaves 260 dp for the button
            // itself.
            width = Dimension.wrapContent
        }
        constrain(text) {
            top.linkTo(title.bottom, margin = 24.dp)
            start.linkTo(title.start)
            end.linkTo(title.end)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }

        constrain(button) {
            top.linkTo(text.bottom, margin = 24.dp)
            start.linkTo(text.start)
            end.linkTo(text.end)
            width = Dimension.fillToConstraints
        }
    }
}
