/*
 * Renders a horizontal, scrollable track of video cards under a centered title, followed by a
 * full-width button that asks for more videos. DashboardVideosTrackLayout places each view model
 * of the list into a LazyRow and hands the play and share callbacks down unchanged.
 * DashboardVideosTrackItem builds one card from a single view model and reports its position in
 * the list back through those callbacks. No state is held here; the two previews render the layout
 * with its default data and one card on its own, both inside the theme.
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
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.IconTintColor
import com.selvoro.cartolafc.ui.theme.bodyTextStyle
import com.selvoro.cartolafc.ui.theme.titleTextStyle
import app.experiments.GloboABChosenExperiment as ChosenExperiment

/**
 * Every parameter has a default, so the layout can be called with no arguments, as TrackPreview
 * does; the three callbacks default to doing nothing.
 */
@Composable
fun DashboardVideosTrackLayout(
    title: String = "VÍDEOS DA RODADA 24",
    viewModels: List<DashboardVideoItemViewModel> = listOf(
        DashboardVideoItemViewModel(
            "url",
            "https://videos.example/video/12057477",
            12057477,
            "NOVO",
            "7 min",
            "Aniversar",
            ChosenExperiment("", "", "", "")
        ),
        DashboardVideoItemViewModel(
            "url",
            null,
            12057477,
            null,
            "13 min",
            "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
            ChosenExperiment("", "", "", "")
        ),
        DashboardVideoItemViewModel(
            "url",
            "https://videos.example/video/12057477",
            12057477,
            "NOVO",
            "2 min",
            "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
            ChosenExperiment("", "", "", "")
        )
    ),
    seeMoreButtonLabel: String? = "VER MAIS VÍDEOS DO ELRAVEX",
    onClickPlay: (videoId: Int, index: Int, duration: String, experimentVideoRecommendation: ChosenExperiment?) -> Unit = { _, _, _, _ -> },
    onClickShare: (shareUrl: String, index: Int) -> Unit = { _, _ -> },
    onClickSeeMoreVideos: () -> Unit = {}
) {
    // Stacks the title, the card row and the button top to bottom across the full width.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The 16 dp horizontal padding matches the row's content padding, so a wrapped title keeps
        // the same side margins as the cards.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally),
            text = title,
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            style = titleTextStyle
        )
        // spacedBy puts 8 dp only between cards, while contentPadding adds 16 dp before the first
        // card and after the last one, so the row still scrolls edge to edge.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // Items are keyed only by position, and viewModels[index] is read per slot. The merged
            // semantics make a screen reader treat each card as one node; index is zero-based, so
            // the second of three cards is announced as "Item 2 de 3".
            items(viewModels.size) { index ->
                DashboardVideosTrackItem(
                    modifier = Modifier
                        .semantics(mergeDescendants = true) { contentDescription = "Item ${index + 1} de ${viewModels.size}" },
                    viewModel = viewModels[index],
                    index = index,
                    onClickPlay = onClickPlay,
                    onClickShare = onClickShare
                )
            }
        }
        // A null label falls back to the same text as the default, so passing null explicitly
        // still shows a label.
        ElravexButton(
            text = seeMoreButtonLabel ?: "VER MAIS VÍDEOS DO ELRAVEX",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            onClick = { onClickSeeMoreVideos() },
            colors = ButtonColorEnum.WHITE
        )
    }
}

/**
 * Each card reports its zero-based index with every click, so callers can tell which card in the
 * track was used.
 */
@Composable
fun DashboardVideosTrackItem(
    modifier: Modifier = Modifier,
    viewModel: DashboardVideoItemViewModel = DashboardVideoItemViewModel(
        "url",
        "https://videos.example/video/12057477",
        12057477,
        "NOVO",
        "13 min",
        "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
        ChosenExperiment("", "", "", "")
    ),
    index: Int = 0,
    onClickPlay: (videoId: Int, index: Int, duration: String, experimentVideoRecommendation: ChosenExperiment?) -> Unit = { _, _, _, _ -> },
    onClickShare: (shareUrl: String, index: Int) -> Unit = { _, _ -> }
) {
    // The fixed 240 × 320 dp size gives every card in the row the same footprint, whatever the
    // length of its title.
    Column(
        modifier = modifier
            .width(240.dp)
            .height(320.dp)
    ) {
        // The tag indicator is shown only when tagText is non-null.
        if (viewModel.tagText != null) {
            UptrendIndicator(text = viewModel.tagText)
        } else {
            // Takes the place of the missing tag
            Spacer(modifier = Modifier.height(18.dp))
        }
        // A tap anywhere on the card starts playback. The share icon below has its own clickable,
        // which receives the tap first and consumes it, so tapping share does not also trigger
        // play.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .clickable {
                    // The experiment value is passed through untouched, together with the id, the
                    // position and the duration text.
                    onClickPlay.invoke(
                        viewModel.videoId,
                        index,
                        viewModel.duration,
                        viewModel.experimentVideoRecommendation
                    )
                },
            shape = MaterialTheme.shapes.medium
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The image is decorative (null description) and is 136 dp tall across the card's
                // width.
                ElravexImageFromUrl(
                    url = viewModel.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(136.dp)
                )
                // A surface-colored strip across the card. With 5 dp of padding above and below
                // the 15 dp logo, it is 25 dp tall.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = MaterialTheme.colors.surface, shape = RectangleShape)
                        .align(Alignment.CenterHorizontally)
                ) {
                    // The logo sits centered in the strip and has no description, so the card's
                    // merged description covers it.
                    ElravexImage(
                        R.drawable.ic_logo_video,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 5.dp)
                            .size(47.dp, 15.dp)
                            .align(Alignment.Center)
                    )
                }
                // fillMaxSize lets this area take whatever height the card has left below the
                // strip, minus 16 dp of padding on every side.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                ) {
                    // The share reference is only constrained when a share URL exists; an unused
                    // reference has no effect on layout.
                    val (play, duration, share, title) = createRefs()
                    Icon(
                        painter = painterResource(R.drawable.ic_play_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(play) {
                                // The play icon anchors the top-start corner, and the duration and
                                // title are positioned relative to it.
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                            .size(20.dp),
                        tint = MaterialTheme.colors.onSurface
                    )
                    Text(
                        text = viewModel.duration,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .constrainAs(duration) {
                                // Because the duration's top and bottom are both linked to the
                                // icon's, it is centered on the icon vertically. The padding is
                                // applied before constrainAs, which leaves an 8 dp gap after the
                                // icon.
                                start.linkTo(play.end)
                                top.linkTo(play.top)
                                bottom.linkTo(play.bottom)
                            },
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface,
                        style = titleTextStyle
                    )
                    // The share icon is only composed when shareUrl is non-null. The let also
                    // captures a non-null value for the click lambda.
                    viewModel.shareUrl?.let { shareUrl ->
                        ElravexImage(
                            R.drawable.ic_share_white,
                            contentDescription = "Compartilhar",
                            modifier = Modifier
                                .clickable { onClickShare(shareUrl, index) }
                                .constrainAs(share) {
                                    // Pinned to the top-end corner, opposite the play icon.
                                    top.linkTo(parent.top)
                                    end.linkTo(parent.end)
                                },
                            colorFilter = ColorFilter.tint(IconTintColor)
                        )
                    }
                    Text(
                        text = viewModel.videoTitle,
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .constrainAs(title) {
                                // The title is linked to both the play row above and the parent's
                                // bottom, so it is centered vertically in the space between them.
                                // Titles longer than four lines end in an ellipsis.
                                top.linkTo(play.bottom)
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                            },
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        style = bodyTextStyle
                    )
                }
            }
        }
    }
}

/**
 * Renders the whole track with all default arguments.
 */
@Preview(showBackground = true)
@Composable
fun TrackPreview() {
    // The theme wrapper lets MaterialTheme colors and shapes resolve as they do in the app.
    ElravexTheme {
        DashboardVideosTrackLayout()
    }
}

/**
 * Renders a single card at its fixed width, with index 0 and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun VideosTrackPreview() {
    ElravexTheme {
        // The explicit width repeats the card's own width, so the preview frame matches the card.
        DashboardVideosTrackItem(
            modifier = Modifier.width(240.dp),
            viewModel = DashboardVideoItemViewModel(
                "url",
                "",
                12057477,
                "NEW",
                "13 min",
                "Aniversariante do dia, Fulano dá de presente a sua escalação pra 25ª rodada do Elravex",
                ChosenExperiment("", "", "", "")
            ),
            index = 0
        )
    }
}
