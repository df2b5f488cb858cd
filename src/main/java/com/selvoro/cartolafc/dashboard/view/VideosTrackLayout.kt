/*
 * Renders a titled, horizontally scrolling row of video cards followed by a full-width "see more"
 * button. VideosTrackLayout turns each list position into the card's index and passes the same
 * play and share callbacks to every card, so callers learn which card was tapped through that
 * index. Each card shows an optional badge, a thumbnail, a play and duration row, an optional
 * share icon and a description. The two previews wrap each composable in ElravexTheme so the theme
 * colors and shapes are in place.
 */
package com.selvoro.cartolafc.dashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ElravexUrlImage
import com.selvoro.cartolafc.ui.theme.IconTintColor
import model.ShareModel

/**
 * Fixed 240×320 dp card. A tap anywhere on the surface reports teamId, index, duration and
 * shareModel through onClickPlay. The share icon reports the item's videoKey and the same index
 * through onClickShare. The index is only echoed back through those callbacks and plays no part in
 * layout.
 */
@Composable
fun DashboardVideosTrackItem(
    modifier: Modifier = Modifier,
    viewModel: VideoItem = VideoItem(
        url = "url",
        videoKey = "https://media.example/video/item-12057477",
        teamId = 12057477,
        badge = "NOVO",
        duration = "13 min",
        description = "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
        shareModel = ShareModel("", "", "", "")
    ),
    index: Int = 0,
    onClickPlay: (teamId: Int, index: Int, duration: String, model: ShareModel?) -> Unit = { _, _, _, _ -> },
    onClickShare: (key: String, index: Int) -> Unit = { _, _ -> }
){

    Column(modifier = modifier
        .width(240.dp)
        .height(320.dp)) {

        // The elvis branch runs only when badge is null, because the let block returns Unit
        // otherwise. A card without a badge still reserves 18 dp above its surface.
        viewModel.badge?.let {
            badge(
                badge = it
            )

        } ?: Spacer(
            modifier = Modifier.height(18.dp)
        )

        // The click handler sits on the whole Surface, so taps on the thumbnail, the oval strip,
        // the duration or the description all start playback.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .clickable {
                    // shareModel is forwarded unchanged, and the callback type accepts null for
                    // it.
                    onClickPlay.invoke(
                        viewModel.teamId,
                        index,
                        viewModel.duration,
                        viewModel.shareModel
                    )
                },
            shape = MaterialTheme.shapes.medium){

            Column(modifier = Modifier.fillMaxWidth()) {
                // The thumbnail height is fixed at 136 dp regardless of the image's aspect ratio,
                // and it carries no content description.
                ElravexUrlImage(
                    url = viewModel.url,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(136.dp)
                )
                // A full-width strip painted with the surface color sits between the thumbnail and
                // the text area. The 15 dp oval plus 5 dp of padding above and below makes it 25
                // dp tall.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface)
                        .align(Alignment.CenterHorizontally)){
                    ElravexImage(
                        drawable = R.drawable.bg_oval_small,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 5.dp)
                            .size(47.dp, 15.dp)
                            .align(Alignment.Center)
                    )
                }
                // Fills whatever height is left inside the 320 dp card after the badge row,
                // thumbnail and oval strip. The 16 dp padding is applied inside that space.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                ){
                    // One constraint reference per child. All four must exist even when the share
                    // icon is not composed, because the destructuring always creates four.
                    val (play, duration, share, description) = createRefs()

                    // Anchors the top-left corner. The duration and description texts are
                    // positioned relative to this icon.
                    Icon(
                        painter = painterResource(R.drawable.ic_play),
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(play){
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                            .size(20.dp),
                        tint = MaterialTheme.colors.onBackground
                    )

                    // Linking both top and bottom to the play icon centers the duration vertically
                    // on it. The 8 dp start padding comes before constrainAs, so it becomes the
                    // gap after the icon.
                    Text(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .constrainAs(duration){
                                start.linkTo(play.end)
                                top.linkTo(play.top)
                                bottom.linkTo(play.bottom)
                            },
                        text = viewModel.duration,
                        style = ElravexTypography.titleStyle,
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 12.sp
                    )

                    // The share icon is composed only when videoKey is non-null. With the default
                    // list, the second item has no share icon. The non-null key is captured as it
                    // and passed to onClickShare.
                    viewModel.videoKey?.let {
                        ElravexImage(
                            drawable = R.drawable.ic_share_dark_tint,
                            contentDescription = "Compartilhar",
                            modifier = Modifier
                                .clickable {
                                    onClickShare.invoke(it, index)
                                }
                                .constrainAs(share){
                                    // The icon is pinned to the top-right corner, opposite the
                                    // play icon, independent of the duration text width.
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)

                                },
                            colorFilter = ColorFilter.tint(IconTintColor)
                        )

                    }

                    // The description hangs below the play icon and is also linked to the parent
                    // bottom, so it is placed between those two anchors. Text beyond four lines is
                    // cut with an ellipsis.
                    Text(
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .constrainAs(description){
                                top.linkTo(play.bottom)
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                            },
                        text = viewModel.description,
                        style = ElravexTypography.bodyStyle,
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4
                    )

                }

            }

        }

    }

}


/**
 * A title, a lazy row of cards and a "see more" button are stacked vertically. The default
 * arguments are sample data that let the preview render without a caller.
 */
@Composable
fun VideosTrackLayout(
    title: String = "VÍDEOS DA RODADA 24",
    viewModels: List<VideoItem> = listOf(
        VideoItem(
            url = "url",
            videoKey = "https://media.example/video/item-12057477",
            teamId = 12057477,
            badge = "NOVO",
            duration = "7 min",
            description = "Aniversar",
            shareModel = ShareModel("", "", "", "")
        ),
        VideoItem(
            url = "url",
            videoKey = null,
            teamId = 12057477,
            badge = null,
            duration = "13 min",
            description = "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
            shareModel = ShareModel("", "", "", "")
        ),
        VideoItem(
            url = "url",
            videoKey = "https://media.example/video/item-12057477",
            teamId = 12057477,
            badge = "NOVO",
            duration = "2 min",
            description = "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
            shareModel = ShareModel("", "", "", "")
        )
    ),
    seeMoreButtonLabel: String? = "VER MAIS VÍDEOS DO ELRAVEX",
    onClickPlay: (teamId: Int, index: Int, duration: String, model: ShareModel?) -> Unit = { _, _, _, _ -> },
    onClickShare: (key: String, index: Int) -> Unit = { _, _ -> },
    onClickSeeMoreVideos: () -> Unit = { }
){

    Column(modifier = Modifier.fillMaxWidth()) {

        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally),
            text = title,
            style = ElravexTypography.titleStyle,
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp
        )

        // The 16 dp content padding insets the first and last cards from the screen edges while
        // still letting cards scroll under the edges. Cards are spaced 8 dp apart.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ){
            // Items are built by count and looked up by position, so each card's index is its
            // position in viewModels. Changing the list order changes the indices reported to the
            // callbacks.
            items(viewModels.size){ position ->
                DashboardVideosTrackItem(
                    modifier = Modifier.semantics(mergeDescendants = true) {
                        // mergeDescendants makes each card a single accessibility node with a
                        // 1-based label. For example, position 0 in a three-item list reads "Item
                        // 1 de 3".
                        contentDescription = "Item ${position+1} de ${viewModels.size}"
                    },
                    viewModel = viewModels[position],
                    index = position,
                    onClickPlay = onClickPlay,
                    onClickShare = onClickShare
                )
            }
        }

        // A null label falls back to the same text as the parameter default. Passing null and
        // omitting the argument therefore look identical.
        ElravexButton(
            label = seeMoreButtonLabel ?: "VER MAIS VÍDEOS DO ELRAVEX",
            onClick = onClickSeeMoreVideos,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 0.dp),
            buttonColor = ButtonColorEnum.WHITE
        )
    }

}

/**
 * Previews one card with its default sample item, which has a badge and a share key.
 */
@Composable
@Preview
private fun TrackPreview(
){
    ElravexTheme {
        DashboardVideosTrackItem()
    }
}



/**
 * Previews the whole track with the three default items. These cover a card with a badge and share
 * icon, one with neither, and a third with both again.
 */
@Composable
@Preview
private fun VideosTrackPreview(){
    ElravexTheme {
        VideosTrackLayout()
    }
}
