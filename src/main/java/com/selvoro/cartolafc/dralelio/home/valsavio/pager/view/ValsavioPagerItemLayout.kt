/*
 * Composables that draw one match page: a title and date, a crest area with two club images around
 * a VS mark, a status pill, and a column of option buttons. ValsavioPagerItemLayout builds the
 * page from the item and pill state, and passes crest drawing to ClubImageWithShadowLayout and the
 * VS mark to VSTagLayout. Selection lives in the caller-supplied selectedChipState. It is read to
 * mark each button and written on each click, before onClick receives the previous optionId and
 * the button's index in the reordered list.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.pager.view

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
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.option.TornezoOptionButtonLayout
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.option.TornezoOptionButtonViewModel
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.pill.TornezoPillState
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.pill.TornezoStatusPillLayout
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Renders one match page. selectedChipState maps tornezoId to the chosen optionId and is shared with
 * the caller; a null map means no selection is recorded.
 */
@Composable
fun ValsavioPagerItemLayout(
    item: ValsavioPagerItemViewModel = ValsavioPagerItemViewModel(
        1,
        2,
        3,
        "Vasco x Coritiba",
        "https://media.example/media/organizations/2016/05/03/inter65.png",
        "https://media.example/media/organizations/2018/04/09/Flamengo-65.png",
        listOf(
            TornezoOptionButtonViewModel(label = "EMPATE", tornezoId = 0, optionId = 1, enabled = true),
            TornezoOptionButtonViewModel(label = "VASCO", tornezoId = 0, optionId = 12, enabled = true),
            TornezoOptionButtonViewModel(label = "CORITIBA", tornezoId = 0, optionId = 11, enabled = true)
        ),
        gameDate = "data"
    ),
    pillViewModel: TornezoPillState = TornezoPillState.WaitingState(1, "teste"),
    onClick: (button: TornezoOptionButtonViewModel, selectedOptionId: Int?, index: Int) -> Unit = { _, _, _ -> },
    selectedChipState: MutableState<Map<Int, Int>?> = remember { mutableStateOf<Map<Int, Int>?>(mapOf(0 to 11)) }
) {
    // Delegating with by sends reads and writes to the caller's MutableState, so the write in a
    // click handler makes this composable and any other reader of that state recompose.
    var selectedChip by selectedChipState
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // semantics(true) merges this group's descendants into one node, and both Text children
        // clear their own semantics, so the merged node exposes just the combined string set here.
        Column(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .semantics(true) {
                    // Only the exact " x " with spaces is replaced; for the defaults, title "Vasco
                    // x Coritiba" and date "data" give "Vasco contra Coritiba. data".
                    contentDescription = item.matchTitle.replace(" x ", " contra ") + ". " + item.gameDate
                }
        ) {
            // Its own semantics are cleared so the title is not exposed a second time beside the
            // parent's combined description.
            Text(
                text = item.matchTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clearAndSetSemantics { contentDescription = "" },
                color = MaterialTheme.colors.onBackground,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.HeadlineLarge
            )

            Text(
                text = item.gameDate,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clearAndSetSemantics { contentDescription = "" },
                color = MaterialTheme.colors.onBackground,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.SubtitleStyle
            )
        }

        // The fixed 170dp height set after wrapContentHeight decides the box size, and the
        // illustration, ground line and crest row are stacked inside it by their align modifiers.
        Box(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .height(170.dp)
                .semantics(true) { contentDescription = "" }
        ) {
            // A 2dp transparent card whose visible effect comes from its elevation, drawn along
            // the bottom edge as a ground line under the illustration.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .padding(horizontal = 18.dp)
                    .align(Alignment.BottomCenter),
                backgroundColor = Color.Transparent,
                elevation = 2.dp
            ) { }

            // Drawable resource id
            ElravexImage(
                R.drawable.il_valsavio_pager,
                "",
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                ContentScale.FillWidth
            )

            // The row is pinned to the top of the box, and its children are bottom-aligned so both
            // crests and the VS mark rest on one line, 40dp apart.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.spacedBy(40.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // Both crests use the same placeholder resource from the item.
                ClubImageWithShadowLayout(item.homeClubCrestUrl, item.crestPlaceholderResId)
                VSTagLayout()
                ClubImageWithShadowLayout(item.guestClubCrestUrl, item.crestPlaceholderResId)
            }
        }

        // The pill sits between the crest area and the option buttons, spaced by the outer
        // column's 4dp arrangement.
        TornezoStatusPillLayout(pillViewModel)

        Column(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The option with optionId 1 is always shown in the second position
            val buttons = item.buttons.toMutableList()
            // Works on a copy, so item.buttons is left unchanged. Only the first button with
            // optionId 1 moves. For the defaults EMPATE(1), VASCO(12), CORITIBA(11), the order
            // becomes VASCO, EMPATE, CORITIBA.
            item.buttons.firstOrNull { it.optionId == 1 }?.let {
                buttons.remove(it)
                buttons.add(1, it)
            }
            // index is the position in the reordered list, not in item.buttons, so for the
            // defaults EMPATE reports 1 to onClick.
            buttons.forEachIndexed { index, tornezoOptionButtonViewModel ->
                val isSelected = selectedChip?.get(tornezoOptionButtonViewModel.tornezoId)?.let {
                    // isSelected is null when the map is null or has no entry for this tornezo. It
                    // is false when a different option of the tornezo is chosen.
                    it == tornezoOptionButtonViewModel.optionId
                }
                // The previous optionId is read before the map is replaced. With {0→11}, tapping
                // VASCO gives previous 11, stores {0→12} and calls onClick(VASCO, 11, 0). A null
                // map stays null, so nothing is recorded and previous is null, but onClick still
                // fires. Copying into a new map produces a new state value instead of mutating the
                // one already held.
                TornezoOptionButtonLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = tornezoOptionButtonViewModel.label,
                    selected = isSelected,
                    enabled = tornezoOptionButtonViewModel.enabled,
                    onClick = {
                        val previousOptionId = selectedChip?.get(tornezoOptionButtonViewModel.tornezoId)
                        selectedChip = selectedChip
                            ?.toMutableMap()
                            ?.also { selectedMap ->
                                selectedMap[tornezoOptionButtonViewModel.tornezoId] = tornezoOptionButtonViewModel.optionId
                            }
                        onClick(tornezoOptionButtonViewModel, previousOptionId, index)
                    }
                )
            }
        }
    }
}

/**
 * Draws the "VS" text in the primary color over a small elevated transparent card that acts as its
 * shadow. The Box merges its semantics, and the text clears its own.
 */
@Composable
fun VSTagLayout() {
    Box(
        modifier = Modifier
            .semantics(true) { contentDescription = "" }
    ) {
        Card(
            modifier = Modifier
                .height(6.dp)
                .width(24.dp)
                .align(Alignment.BottomCenter),
            backgroundColor = Color.Transparent,
            elevation = 4.dp
        ) { }
        Text(
            text = "VS",
            modifier = Modifier
                .clearAndSetSemantics { contentDescription = "" },
            color = MaterialTheme.colors.primary,
            fontSize = 36.sp,
            style = TextStyles.BodyMedium
        )
    }
}

/**
 * Shows a crest loaded from imageUrl, with placeholderResId as the placeholder, over a 50x6dp
 * elevated transparent card that casts a shadow at the bottom center. The 4dp bottom padding on
 * the 100dp-wide image keeps that shadow visible beneath it.
 */
@Composable
fun ClubImageWithShadowLayout(
    imageUrl: String,
    placeholderResId: Int
) {
    Box(
        modifier = Modifier
            .wrapContentHeight()
    ) {
        Card(
            modifier = Modifier
                .width(50.dp)
                .height(6.dp)
                .align(Alignment.BottomCenter),
            backgroundColor = Color.Transparent,
            elevation = 4.dp
        ) { }
        ElravexImageFromUrl(
            imageUrl,
            "",
            Modifier
                .width(100.dp)
                .padding(bottom = 4.dp),
            placeholderResId = placeholderResId,
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Renders the layout with every default argument inside ElravexTheme, so the preview shows the
 * sample match, the waiting pill and the CORITIBA option selected through the default map {0→11}.
 */
@Preview
@Composable
private fun ValsavioPagerItemPreview() {
    ElravexTheme {
        ValsavioPagerItemLayout()
    }
}
