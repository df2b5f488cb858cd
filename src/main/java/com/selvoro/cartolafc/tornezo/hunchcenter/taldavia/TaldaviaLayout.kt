/*
 * Builds a scrollable Compose screen for the user's taldavia list. It shows a title section, a
 * create button, an optional advertisement and a header with the item count against the limit.
 * Below that comes either a bordered card of clickable rows or an empty-state placeholder.
 * Everything is read from the State parameters during composition, so a new list, limit or ad
 * recomposes the screen. Row clicks go through MyDralelioItemLayout back to the caller with the
 * item and its list index, and the preview feeds in three sample items.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.taldavia

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.dralelio.taldavia.actives.running.view.ActivesTaldaviaItemViewModel
import com.selvoro.cartolafc.tornezo.hunchcenter.sectiontitle.view.SectionTitle
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography


import br.com.ralratro.cartolafc.R

/**
 * Takes three State holders and two callbacks, with sample defaults so it can be called bare. A
 * null list or null limit is treated as zero in both the button logic and the header, so the two
 * never disagree.
 */
@Composable
fun TaldaviaLayout(
    modifier: Modifier = Modifier,
    myTaldaviaState: State<List<ActivesTaldaviaItemViewModel>?> =
        mutableStateOf(
            listOf(
                ActivesTaldaviaItemViewModel(
                    id = 0,
                    slug = "",
                    name = "Meu Bolão 1",
                    details = "1º",
                    isOwner = false,
                    isEditorial = false
                ),
                ActivesTaldaviaItemViewModel(
                    id = 1,
                    slug = "",
                    name = "Meu Bolão 2",
                    details = "2º",
                    isOwner = false,
                    isEditorial = false
                ),
                ActivesTaldaviaItemViewModel(
                    id = 2,
                    slug = "",
                    name = "Meu Bolão 3",
                    details = "",
                    isOwner = false,
                    isEditorial = false
                )
            )
        ),
    dralelioLimitState: State<Int?> = mutableStateOf(10),
    advertisementTaldaviaState: State<AdvertisementViewModel?> =
        mutableStateOf(
            null
        ),
    onClickCreateDralelio: () -> Unit = {},
    onClickMyDralelio: (ActivesTaldaviaItemViewModel, Int) -> Unit = { _, _ -> }
) {
    // The whole screen scrolls as one column, and the list is a plain Column, so every dralelio
    // row is composed at once.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.background)
            .verticalScroll(rememberScrollState())
    ) {
        // Fixed heading for the create section, drawn above the button on every composition
        // regardless of list state.
        SectionTitle(
            title = "CRIAR NOVO BOLÃO",
            subtitle = "Dispute com seus amigos e veja quem acerta mais palpites nos jogos de um campeonato!",
            imageResorce = R.drawable.ic_beta_tag
        )

        // A null list counts as zero taldavia.
        val myTaldaviaCount = myTaldaviaState.value?.size ?: 0
        // A null limit becomes 0, and since a count can't be negative, creation is then always
        // disabled.
        val dralelioLimit = dralelioLimitState.value ?: 0
        // Strictly less than: with 3 items and a limit of 10 the button is enabled, at 10 of 10 it
        // is disabled, and with a limit of 0 it is never enabled.
        val canCreateDralelio = myTaldaviaCount < dralelioLimit

        // Only the enabled flag depends on the count, so the button stays visible when the limit
        // is reached.
        ElravexButton(
            text = "CRIAR BOLÃO",
            onClick = onClickCreateDralelio,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            enabled = canCreateDralelio
        )

        // The ad block is composed only for a non-null view model; otherwise nothing takes its
        // place, and the header's own top padding sets the gap below the button.
        advertisementTaldaviaState.value?.let {
            // The 36dp top padding separates the ad from the button above it.
            AdvertisementLayout(
                modifier = Modifier.padding(
                    top = 36.dp
                ),
                adViewModel = it
            )
        }

        // Recomputes the same null-to-zero values used for the button, giving text such as
        // "(3/10)" for three items and a limit of 10, or "(0/0)" when both states are null.
        Text(
            text = "MEUS BOLÕES (${myTaldaviaState.value?.size ?: 0}/${dralelioLimitState.value ?: 0})",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 36.dp, end = 16.dp),
            style = ElravexTypography.headline,
            fontSize = 32.sp,
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.onSurface
        )

        // An empty list shows the same placeholder as a missing one
        myTaldaviaState.value.takeUnless { it.isNullOrEmpty() }?.let { myTaldavia ->
            Card(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                border = BorderStroke(1.dp, MaterialTheme.colors.primary),
                elevation = 0.dp
            ) {
                // Full width so each row's click area and the dividers span the whole card.
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The index passed on is the item's position in this list, which is what the
                    // click callback receives.
                    myTaldavia.forEachIndexed { index, it ->
                        MyDralelioItemLayout(it, index, onClickMyDralelio)
                        // Dividers go only between rows: for three items the indices are 0, 1 and
                        // 2, lastIndex is 2, so a divider follows rows 0 and 1 and the card has
                        // two.
                        if (index < myTaldavia.lastIndex) {
                            // Uses the same primary color as the card border so the separators
                            // match the outline.
                            Divider(color = MaterialTheme.colors.primary)
                        }
                    }
                }
            }
        } ?: run {
            // The placeholder image is centered with a 40dp gap above it, replacing the card
            // whenever the list is null or empty.
            ElravexImage(
                resourceId = R.drawable.ic_goal_with_ball,
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 40.dp)
                    .align(Alignment.CenterHorizontally)
            )
            // The placeholder title sits 24dp below the image.
            Text(
                text = "Nenhum bolão",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 24.dp),
                style = ElravexTypography.title,
                fontSize = 22.sp,
                color = MaterialTheme.colors.onBackground
            )
            // Centered explanatory text with side padding so long lines wrap inside the screen
            // margins.
            Text(
                text = "Você ainda não possui nenhum bolão. Que tal criar um novo e disputar com seus amigos?",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                style = ElravexTypography.body,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.onBackground
            )
        }
    }
}

/**
 * Draws one row with the item's name on the left and its details on the right. Tapping anywhere in
 * the row calls the callback with the same item and position it was given.
 */
@Composable
fun MyDralelioItemLayout(
    item: ActivesTaldaviaItemViewModel,
    position: Int,
    onClickMyDralelio: (ActivesTaldaviaItemViewModel, Int) -> Unit
) {
    // clickable is applied before padding, so the 16dp padding lies inside the touch area and the
    // whole padded row responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClickMyDralelio.invoke(item, position) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The weight with fill = true gives the name all width left after the details text is
        // measured, so a long name is cut to one ellipsized line while the details keep their
        // natural width.
        Text(
            text = item.name,
            modifier = Modifier.weight(1f, true),
            style = ElravexTypography.title,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = MaterialTheme.colors.onSurface
        )
        // An empty subtitle still places a Text in the row.
        item.details.let { subtitle ->
            Text(
                text = subtitle,
                style = ElravexTypography.title,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = MaterialTheme.colors.onSurface
            )
        }
    }
}

/**
 * Preview entry point; it passes only the list, so the limit of 10, no ad and no-op callbacks come
 * from TaldaviaLayout's defaults.
 */
@Preview
@Composable
fun TaldaviaPreview() {
    // Wraps the layout in the app theme so the preview renders with it.
    ElravexTheme {
        // With three items against the default limit of 10, the preview shows an enabled button, a
        // "(3/10)" header and a card of three rows.
        TaldaviaLayout(
            myTaldaviaState = remember {
                // remember keeps one state instance across recompositions of the preview instead
                // of building a new one each time.
                mutableStateOf(
                    listOf(
                        ActivesTaldaviaItemViewModel(
                            id = 1,
                            slug = "",
                            name = "Meu Bolão 1",
                            details = "1º",
                            isOwner = false,
                            isEditorial = false
                        ),
                        ActivesTaldaviaItemViewModel(
                            id = 2,
                            slug = "",
                            name = "Meu Bolão 2",
                            details = "2º",
                            isOwner = false,
                            isEditorial = false
                        ),
                        ActivesTaldaviaItemViewModel(
                            id = 3,
                            slug = "",
                            name = "Meu Bolão 3",
                            details = "",
                            isOwner = false,
                            isEditorial = false
                        )
                    )
                )
            }
        )
    }
}
