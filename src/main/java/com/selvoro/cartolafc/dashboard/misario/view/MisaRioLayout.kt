/*
 * Renders a card of the most-picked athletes in Jetpack Compose, with "Titulares" and "Reservas"
 * tabs over an Accompanist horizontal pager. MisaRioLayout owns the pager state. Tab taps animate
 * the pager and notify the optional MisaRioView listener. Each pager page passes either
 * item.starters or item.substitutes to MisaRioPageLayout, which stacks one MisaRioAthleteLayout
 * row per athlete. Row clicks flow back up through lambdas, and the page index decides which
 * listener method is called. Index 0 means starters in both the tabs and the pager, so tab order
 * and page order must stay matched.
 */
package com.selvoro.cartolafc.dashboard.misario.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import app.solmemex.MisaRioViewModel

/**
 * Draws one clickable athlete row: a 100dp-wide avatar box with the photo, club crest and
 * picked-position badge, followed by a text column with the name, position and club, and the pick
 * count. mergeDescendants makes accessibility services treat the whole row as one node, so its
 * texts are read together.
 */
@Composable
fun MisaRioAthleteLayout(
    item: MisaRioAthleteViewModel,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the 16dp padding is part of the touch target as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
            .padding(16.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.width(100.dp)
        ) {
            // The 80dp photo sits centred in a 100dp box, leaving 10dp on each side for the crest
            // and badge to overlap at the corners. The 1dp border is drawn first and the 1dp
            // padding then insets the image, so the ring stays visible around it.
            ElravexImageFromUrl(
                url = item.photoUrl,
                null,
                modifier = Modifier
                    .size(80.dp)
                    .border(1.dp, MaterialTheme.colors.background, CircleShape)
                    .padding(1.dp)
                    .align(Alignment.Center),
                true,
                placeholderResId = item.photoPlaceHolderResId
            )
            ElravexImageFromUrl(
                url = item.clubCrestUrl,
                null,
                modifier = Modifier
                    .size(28.dp)
                    .align(Alignment.BottomEnd),
                placeholderResId = item.clubCrestPlaceHolderResId
            )
            // size(30.dp) fixes the circle that the border and background fill. The 8dp padding on
            // each side leaves 30 - 16 = 14dp for the 12sp position text.
            Text(
                text = item.pickedPosition,
                modifier = Modifier
                    .border(1.dp, MaterialTheme.colors.background, CircleShape)
                    .background(MaterialTheme.colors.secondary, CircleShape)
                    .align(Alignment.BottomStart)
                    .size(30.dp)
                    .padding(8.dp),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.PrimaryStyle
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = item.athleteName,
                color = MaterialTheme.colors.onSecondary,
                fontSize = 16.sp,
                style = TextStyles.PrimaryStyle
            )
            // Builds a line like "ATA Club Name", with only the abbreviation taking PrimaryStyle's
            // font weight.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) {
                        append(item.athletePositionAbbreviation)
                    }
                    append(" ${item.clubName}")
                },
                color = MaterialTheme.colors.onPrimary,
                style = TextStyles.TitleStyle
            )
            // Produces "Escalado por 99999999 cartoleiros", with only the count coloured and
            // weighted. toString applies no grouping, so large counts show with no separators.
            Text(
                text = buildAnnotatedString {
                    append("Escalado por ")
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colors.onSecondary,
                            fontWeight = TextStyles.PrimaryStyle.fontWeight
                        )
                    ) {
                        append(item.picksCount.toString())
                    }
                    append(" cartoleiros")
                },
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colors.onPrimary,
                fontSize = 12.sp,
                lineHeight = 14.sp,
                style = TextStyles.TitleStyle
            )
        }
    }
}

/**
 * Every parameter has a default, so the preview can call it with no arguments. With a null
 * listener, every callback below goes through ?. and does nothing, so taps only move the pager.
 */
@Composable
@OptIn(ExperimentalPagerApi::class)
fun MisaRioLayout(
    modifier: Modifier = Modifier,
    item: MisaRioViewModel = MisaRioViewModel(
        listOf(MisaRioAthleteViewModel(0, "", "1º", "", "Athlete Name", "ATA", "Club Name", 99999999)),
        listOf(MisaRioAthleteViewModel(1, "", "1º", "", "Athlete Name", "ATA", "Club Name", 99999999))
    ),
    misaRioClickLister: MisaRioView? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            text = "OS MAIS ESCALADOS",
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle
        )

        Card(modifier = Modifier) {
            Column {
                val tabTitles = listOf("Titulares", "Reservas")
                // The pager state is remembered across recompositions and is shared by the TabRow
                // and the HorizontalPager, which keeps the two in step.
                val pagerState = rememberPagerState(initialPage = 0)
                // A coroutine scope is needed because animateScrollToPage is a suspend function
                // and Tab's onClick is not.
                val scope = rememberCoroutineScope()
                // The selected tab comes from pagerState.currentPage, so a swipe also moves the
                // highlight. The indicator indexes tabPositions with that same page, so the pager
                // must never have more pages than there are tabs.
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    backgroundColor = Color.Transparent,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                            color = MaterialTheme.colors.onSurface
                        )
                    },
                    divider = {}
                ) {
                    // selected is recomputed from currentPage on every recomposition rather than
                    // being stored separately.
                    tabTitles.forEachIndexed { index, title ->
                        val selected = pagerState.currentPage == index
                        Tab(
                            selected = selected,
                            onClick = {
                                scope.launch {
                                    // The scroll is launched and not awaited, so the listener
                                    // below fires at once, before the animation ends.
                                    pagerState.animateScrollToPage(index)
                                }
                                if (index == 0) {
                                    // Index 0 reports starters, and every other index reports
                                    // substitutes.
                                    misaRioClickLister?.onStartersTabClick()
                                } else {
                                    misaRioClickLister?.onSubstitutesTabClick()
                                }
                            },
                            selectedContentColor = MaterialTheme.colors.onSecondary,
                            unselectedContentColor = MaterialTheme.colors.onPrimary,
                        ) {
                            // The text colour is set explicitly here as well, and it mirrors the
                            // selected and unselected content colours passed to Tab.
                            val tabTextColor = if (selected) {
                                MaterialTheme.colors.onSecondary
                            } else {
                                MaterialTheme.colors.onPrimary
                            }
                            Text(
                                text = title,
                                modifier = Modifier.padding(16.dp),
                                color = tabTextColor,
                                fontSize = 14.sp,
                                style = TextStyles.PrimaryStyle
                            )
                        }
                    }
                }

                // count is taken from tabTitles.size so that pages line up one-to-one with tabs.
                // Swiping pages does not call the tab listener methods, because only Tab's onClick
                // does that.
                HorizontalPager(
                    count = tabTitles.size,
                    state = pagerState
                ) { page ->

                    MisaRioPageLayout(
                        items = if (page == 0) { item.starters } else { item.substitutes },
                        onClick = { authlete ->
                            if (page == 0) {
                                // The same page rule as the tabs applies here: page 0 clicks go to
                                // onStarterClick and every other page goes to onSubstituteClick.
                                misaRioClickLister?.onStarterClick(authlete)
                            } else {
                                misaRioClickLister?.onSubstituteClick(authlete)
                            }
                        }
                    )
                }
                // The button sits below the pager inside the card and takes the full width minus
                // 16dp side and bottom insets.
                ElravexButton(
                    text = "VER TODOS OS ATLETAS",
                    onClick = { misaRioClickLister?.onSeeAllAthletesClick() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    colors = ButtonColorEnum.WHITE
                )
            }
        }
    }
}

/**
 * Lays out every athlete of one list in a plain Column, so all rows are composed at once. An empty
 * list gives an empty column. The default onClick ignores taps.
 */
@Composable
fun MisaRioPageLayout(
    items: List<MisaRioAthleteViewModel>,
    onClick: (MisaRioAthleteViewModel) -> Unit = {}
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each row's lambda captures its own athlete, so a tap passes that exact item up to the
        // caller.
        items.forEach { athlete ->
            MisaRioAthleteLayout(
                item = athlete,
                onClick = { onClick.invoke(athlete) }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MisaRioPreview() {
    // The preview renders under ElravexTheme because the layout reads MaterialTheme colours. It
    // uses MisaRioLayout's default one-athlete lists.
    ElravexTheme {
        MisaRioLayout()
    }
}
