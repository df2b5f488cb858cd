/*
 * Renders a horizontally scrolling row of quick-access tiles under a one-line title and turns a
 * tap on a tile into the matching listener callback. QuickAccessTrackLayout reads the title,
 * items, teamId, isPro and previousRound from the model and builds one QuickAccessTrackItemLayout
 * per item, giving each an accessibility position label. It passes the same shared values and
 * listener to every tile. Each tile stacks an 88dp icon above an 88dp title box, and a tap on it
 * branches on the item's type to pick the callback. Nothing is remembered between recompositions,
 * so the output depends only on the parameters.
 */
package com.selvoro.cartolafc.dashboard.quickaccess.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * One tile of the row; teamId, isPro and round are only read inside the tap handler, and the when
 * covers each QuickAccessItem subtype the handler knows.
 */
@Composable
fun QuickAccessTrackItemLayout(
    modifier: Modifier = Modifier,
    item: QuickAccessItem,
    teamId: Int,
    isPro: Boolean,
    listener: QuickAccessClickListener?,
    round: Int?
) {
    // clickable sits before padding, so the 6dp padding is part of the touch area.
    Column(
        modifier = modifier
            .clickable {
                // Only a non-null listener reacts to a tap. MineLia fires only when round is
                // non-null, so a missing previous round makes that tile a no-op. ZenveVex gets
                // teamId and RenmeLio gets isPro.
                when (item) {
                    is QuickAccessItem.BecomeProDiscount -> listener?.onBecomeProDiscountClick()
                    is QuickAccessItem.News -> listener?.onNewsClick()
                    is QuickAccessItem.Friends -> listener?.onFriendsClick()
                    is QuickAccessItem.RenmeLio -> listener?.onRenmeLioClick(isPro)
                    is QuickAccessItem.FavoriteAthletes -> listener?.onFavoriteAthletesClick()
                    is QuickAccessItem.KnowMore -> listener?.onKnowMoreClick()
                    is QuickAccessItem.MasterCatPanel -> listener?.onMasterCatPanelClick()
                    is QuickAccessItem.NewLeague -> listener?.onNewLeagueClick()
                    is QuickAccessItem.Partials -> listener?.onPartialsClick()
                    is QuickAccessItem.MineLia -> round?.let { listener?.onMineLiaClick(round) }
                    is QuickAccessItem.ZenveVex -> listener?.onZenveVexClick(teamId)
                    is QuickAccessItem.FriendsPartials -> listener?.onFriendsPartialsClick()
                }
            }
            .padding(6.dp)
    ) {
        // Fixed at 88dp wide and centred, so every tile has the same icon width whatever the image
        // size.
        ElravexImage(
            item.iconResId,
            null,
            modifier = Modifier
                .size(88.dp)
                .align(Alignment.CenterHorizontally),
        )

        // requiredSize forces an 88 by 88dp box even if the parent offers less, and the 12dp top
        // padding is taken from inside it, leaving 88 by 76dp for the centred title under the
        // icon.
        Text(
            text = item.title,
            modifier = Modifier
                .requiredSize(88.dp)
                .padding(top = 12.dp)
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.onSurface,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            style = TextStyles.TitleStyle
        )
    }
}

/**
 * The default model is sample data with eight items, team 32, not pro and previous round 1. It is
 * used whenever no model is passed, as in the preview. With the default null listener every tap
 * does nothing.
 */
@Composable
fun QuickAccessTrackLayout(
    modifier: Modifier = Modifier,
    model: QuickAccessTrackViewModel = QuickAccessTrackViewModel(
        "ACESSO RÁPIDO NO MERCADO ABERTO",
        listOf(
            QuickAccessItem.BecomeProDiscount.INSTANCE,
            QuickAccessItem.News.INSTANCE,
            QuickAccessItem.KnowMore.INSTANCE,
            QuickAccessItem.MasterCatPanel.INSTANCE,
            QuickAccessItem.NewLeague.INSTANCE,
            QuickAccessItem.Friends.INSTANCE,
            QuickAccessItem.FavoriteAthletes.INSTANCE,
            QuickAccessItem.ZenveVex.INSTANCE
        ),
        teamId = 32,
        isPro = false,
        previousRound = 1
    ),
    listener: QuickAccessClickListener? = null
) {
    Column(
        modifier = modifier
    ) {
        // Kept to one line; a longer title is cut with an ellipsis.
        Text(
            text = model.title,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 6.dp)
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.PrimaryStyle,
        )
        // The horizontal content padding insets the first and last tiles by 16dp while still
        // letting items scroll to the edges.
        LazyRow(
            modifier = Modifier.padding(top = 8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // Only the item differs per tile; teamId, isPro, previousRound and listener are the
            // same for all.
            itemsIndexed(model.items) { index, item ->
                QuickAccessTrackItemLayout(
                    modifier = Modifier.semantics(mergeDescendants = true) {
                        // The index is zero-based, so with eight items the first tile is announced
                        // as "Item 1 de 8". mergeDescendants makes the tile one accessibility
                        // node.
                        contentDescription = "Item ${index + 1} de ${model.items.size}"
                    },
                    item = item,
                    teamId = model.teamId,
                    isPro = model.isPro,
                    listener = listener,
                    round = model.previousRound,
                )
            }
        }
    }
}
