/*
 * Draws the friends screen as one composable that reads three observable states and reports user
 * actions through two callbacks. Pulling anywhere on the screen calls onRefresh, and tapping a
 * friend row in the list calls onClickFriend with that row's item. The header row, the empty-state
 * block and the list each appear only while their state holds a non-null value, and they stack top
 * to bottom in a Column. The default arguments hold sample data that lets the preview at the end
 * render without a caller.
 */
package com.selvoro.cartolafc.friends.friends.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalColors
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementComposeLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.friends.friends.view.model.RankingViewModel
import com.selvoro.cartolafc.friends.friends.view.model.TeamViewModel
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import friends.EmptyStateData
import friends.FriendItem
import friends.FriendScore

/**
 * The opt-in is required because rememberPullRefreshState and the pullRefresh modifier are
 * experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FriendsLayout(
    modifier: Modifier = Modifier,
    listState: State<List<Any>?> = mutableStateOf(
        listOf(
            FriendItem(
                TeamViewModel(
                    0, "", "", "Team name Team name Team name", false,
                    "User name User name User name User name "
                ),
                RankingViewModel(2131232359, "#FF0000"),
                FriendScore.WithProgress("9999.99", 2131100059, "12/12"),
                null,
            ),
            AdvertisementViewModel(emptyList(), emptyMap(), null),
            FriendItem(
                TeamViewModel(
                    0, "", "", "Team name Team name Team name", true,
                    "User name User name User name User name "
                ),
                RankingViewModel(2131232359, "#FF0000"),
                FriendScore.Simple("9999.99", 2131100056),
                null,
            ),
        )
    ),
    headerState: State<FriendItem?> = mutableStateOf(
        FriendItem(
            TeamViewModel(
                0, "", "", "Team name Team name Team name", false,
                "User name User name User name User name "
            ),
            RankingViewModel(2131232359, "#FF0000"),
            FriendScore.WithProgress("9999.99", 2131100057, "12/12"),
            null,
        )
    ),
    emptyStateState: State<EmptyStateData?> = mutableStateOf(null),
    onRefresh: () -> Unit = {},
    onClickFriend: (FriendItem) -> Unit = {},
) {
    // refreshing is fixed to false here, so this state only forwards the pull gesture to onRefresh
    // and nothing in this layout marks a refresh as in progress.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = onRefresh,
    )
    // pullRefresh sits on the outer Box, so the pull gesture covers the header, the empty state
    // and the list alike.
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize(),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading headerState.value during composition subscribes this layout to it, so
            // replacing the header item recomposes the screen, and setting it to null removes the
            // row.
            val headerData = headerState.value
            if (headerData != null) {
                // The header row has no clickable modifier, unlike the list rows, so tapping it
                // never calls onClickFriend.
                FriendItemLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 1.dp),
                    friendItem = headerData,
                )
            }

            // This block does not depend on listState, so a non-null empty state and a non-null
            // list are both drawn, one above the other.
            val emptyStateData = emptyStateState.value
            if (emptyStateData != null) {
                // The advertisement inside the empty state is optional and is drawn above the
                // image and texts only when it is present.
                emptyStateData.advertisement?.let {
                    AdvertisementComposeLayout(
                        modifier = Modifier
                            .fillMaxWidth(),
                        advertisementViewModel = it,
                    )
                }
                Column(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(space = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ElravexImage(
                        resId = 2131232382,
                        contentDescription = null,
                        modifier = Modifier.size(100.dp),
                    )
                    Text(
                        text = "Agora só depende de você",
                        color = LocalColors.current.f(),
                        fontSize = 14.sp,
                        style = ElravexTypography.title,
                    )
                    // The message comes from the caller, while the title above it is a fixed
                    // string.
                    Text(
                        text = emptyStateData.message,
                        color = LocalColors.current.e(),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        style = ElravexTypography.body,
                    )
                }
            }

            val listData = listState.value
            if (listData != null) {
                // fillMaxSize lets the list take the space left below the header and empty state,
                // and the 56 dp bottom content padding leaves room after the last item when
                // scrolled to the end.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 56.dp),
                ) {
                    // Each element becomes its own keyless item, so rows are matched by position.
                    // The default list of FriendItem, advertisement and FriendItem gives three
                    // rows in that order.
                    listData.forEach { data ->
                        item {
                            // Only FriendItem and AdvertisementViewModel have branches, so an
                            // element of any other type still takes an item slot but draws
                            // nothing.
                            when (data) {
                                is FriendItem ->
                                    FriendItemLayout(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .padding(bottom = 1.dp)
                                            .clickable {
                                                // The lambda captures the element of this iteration,
                                                // so the callback receives the same FriendItem
                                                // object that the row displays.
                                                onClickFriend(data)
                                            },
                                        friendItem = data
                                    )

                                is AdvertisementViewModel ->
                                    AdvertisementComposeLayout(
                                        modifier = Modifier.fillMaxWidth(),
                                        advertisementViewModel = data,
                                    )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Calls FriendsLayout with every default, so the preview shows the sample header, the two sample
 * friends around one advertisement, and no empty state.
 */
@Preview
@Composable
private fun FriendsPreview() {
    ElravexTheme {
        FriendsLayout()
    }
}
