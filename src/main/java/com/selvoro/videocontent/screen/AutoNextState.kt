/*
 * Builds the screen shown when a video ends, which either counts down to the next video or offers
 * recommendations. AutoNextState shows nothing when the view model's unplayed auto-next list is
 * empty. Otherwise it shows a ten-second countdown over the thumbnail of the playlist entry at the
 * current player position. The countdown plays by itself at zero or on a tap of the play ring, or
 * it can be cancelled. Cancelling flips a remembered flag, so the same slot then shows up to three
 * recommendations and a replay button. Most handlers call autoNextAnalytics and then post an
 * AutoNextEvent through setAutoNextAction, and sampleVideos supplies fixed data for the previews.
 */
package com.selvoro.videocontent.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.selvoro.videocontent.R.drawable as DrawableIds
import com.selvoro.videocontent.VideoContentViewModel
import com.selvoro.videocontent.core.util.AutoNextEvent
import com.selvoro.videocontent.core.util.Volume
import com.selvoro.videocontent.domain.model.VideoContentDomain
import kotlinx.coroutines.delay
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Counts from 10 down to 0 over the item's thumbnail while a progress ring fills over the same ten
 * seconds. Reaching zero calls onCountDownFinish, a tap on the ring calls onClickPlay, and a tap
 * on the text button calls onClickCancel.
 */
@Composable
fun AutoNextCountDown(
    list: List<VideoContentDomain>,
    item: VideoContentDomain,
    onClickPlay: () -> Unit,
    onClickCancel: () -> Unit,
    onCountDownFinish: () -> Unit
) {
    // Seconds left, shown in the label and used as the key of both effects below; it starts at 10
    // and each run of the first effect lowers it by one, giving 10, 9, ..., 0.
    val countdownValueDecrescent = remember {
        mutableStateOf(10)
    }
    // Ring progress from 0f toward 1f; it grows by 0.01f every 100 ms, about 0.1 per second, so
    // after ten ticks it is close to 1f just as the counter reaches 0.
    val countdownValueCrescent = remember {
        mutableStateOf(0f)
    }

    // Needed by Coil's ImageRequest.Builder for the thumbnail requests below.
    val context = LocalContext.current

    // Keyed on the counter, so each decrement cancels this block and starts a new one, which waits
    // one second and lowers the value again; this makes a one-second tick without an explicit
    // loop. At 0 the value stops changing, so the block is not restarted and onCountDownFinish
    // fires once while this composable stays in composition.
    LaunchedEffect(key1 = countdownValueDecrescent.value) {
        if (countdownValueDecrescent.value <= 0) {
            onCountDownFinish.invoke()
        } else {
            delay(1000L)
            countdownValueDecrescent.value -= 1
        }
    }
    // Shares the timer's key, so every one-second tick starts a new burst of ten 0.01f steps
    // spaced 100 ms apart. The ring therefore fills in small steps instead of jumping by 0.1, and
    // the check stops further growth once progress has reached 1f.
    LaunchedEffect(key1 = countdownValueDecrescent.value) {
        if (countdownValueCrescent.value < 1f) {
            repeat(10) {
                countdownValueCrescent.value += 0.01f
                delay(100L)
            }
        }
    }

    // Box stacks its children in order, so the thumbnail is at the bottom, the gradient sits over
    // it and the text column is on top.
    Box(
        modifier = Modifier
            .background(Color.Black)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The thumbnail is loaded asynchronously by Coil and stretched to fill the whole black
        // background.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(item.thumbnailUrl)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
        )
        // Drawn after the image so it covers the picture but stays beneath the text and buttons.
        OverlayGradient(overlayGradientStyle = OverlayGradientStyle.FULL_IMAGE)
        Column(
            modifier = Modifier
                .padding(vertical = 22.dp, horizontal = 45.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row {
                Text(
                    text = "Próximo vídeo em ",
                    color = Color.White,
                    fontSize = 14.sp
                )
                // Bold seconds value with an "s" suffix, for example "7s" three ticks after start;
                // it updates each time the counter state changes.
                Text(
                    text = "${countdownValueDecrescent.value}s",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.height(7.dp))
            // A null title shows an empty string; long titles are cut after two lines with an
            // ellipsis.
            Text(
                text = item.title ?: "",
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(Modifier.height(10.dp))
            // The whole ring-and-icon box is the tap target for playing at once, without waiting
            // for the countdown to end.
            Box(
                modifier = Modifier
                    .clickable { onClickPlay.invoke() }
            ) {
                // Determinate ring driven by the crescent value, with the play icon centred on top
                // of it.
                CircularProgressIndicator(
                    progress = countdownValueCrescent.value,
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.Center),
                    color = Color.White
                )
                Icon(
                    painter = painterResource(DrawableIds.icon_play),
                    contentDescription = null,
                    modifier = Modifier
                        .height(40.dp)
                        .width(35.dp)
                        .align(Alignment.Center),
                    tint = Color.White
                )
            }
            // A fixed 48 dp by 97 dp box gives the small "Cancelar" label a larger tap area.
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .width(97.dp)
                    .clickable {
                        onClickCancel.invoke()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Cancelar",
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Shows the current item's thumbnail behind a row of up to three recommendations taken from the
 * front of list, plus a replay button. onImpression receives the shown sublist, each card reports
 * its index in that sublist with its item, and replay receives the same sublist.
 */
@Composable
fun AutoNextRecommendation(
    list: List<VideoContentDomain>,
    currentItem: VideoContentDomain,
    onImpression: (List<VideoContentDomain>) -> Unit,
    onClickRecommendationItem: (Int, VideoContentDomain) -> Unit,
    onClickReplay: (List<VideoContentDomain>) -> Unit
) {
    val context = LocalContext.current
    // take(3) keeps the first three entries or fewer: a two-item list gives two cards and an empty
    // list gives an empty row. The same sublist goes to onImpression, the cards and onClickReplay,
    // so every callback refers to the same items.
    val listLimited = list.take(3)
    Box(contentAlignment = Alignment.Center) {
        // Keyed on Unit, so the impression is reported once when this view enters composition and
        // not again on later recompositions.
        LaunchedEffect(Unit) {
            onImpression(listLimited)
        }
        // FillBounds stretches the current item's thumbnail to the full box and ignores its aspect
        // ratio.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(currentItem.thumbnailUrl)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        OverlayGradient(overlayGradientStyle = OverlayGradientStyle.FULL_IMAGE)
        Column(
            modifier = Modifier
                .padding(22.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Assista também",
                color = Color.White,
                fontSize = 12.sp
            )
            Spacer(Modifier.height(10.dp))
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // index runs 0 to 2 within listLimited and is not a position in the full list
                // passed in.
                itemsIndexed(listLimited) { index, item ->
                    Column(
                        modifier = Modifier
                            .width(108.dp)
                            .height(128.dp)
                            .clickable {
                                onClickRecommendationItem(index, item)
                            }
                    ) {
                        Surface(
                            shape = RoundedCornerShape(5.dp)
                        ) {
                            // A fixed 68 dp high thumbnail area is clipped by the surrounding 5 dp
                            // rounded Surface.
                            Box(modifier = Modifier.fillMaxWidth().height(68.dp)) {
                                Image(
                                    painter = rememberAsyncImagePainter(
                                        ImageRequest.Builder(context)
                                            .data(item.thumbnailUrl)
                                            .build()
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.FillBounds
                                )
                                // Default-style gradient over the card thumbnail, drawn before the
                                // duration text and icon so they stay on top.
                                OverlayGradient()
                                Box(Modifier.fillMaxSize().padding(5.dp)) {
                                    // The duration sits in the bottom-left corner over the image;
                                    // a null duration shows nothing.
                                    Text(
                                        text = item.duration ?: "",
                                        modifier = Modifier.align(Alignment.BottomStart),
                                        color = Color.White,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                    Icon(
                                        painter = painterResource(DrawableIds.icon_play),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .height(30.dp)
                                            .width(25.dp)
                                            .align(Alignment.Center),
                                        tint = Color.White
                                    )
                                }
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        // Titles may take up to three lines under the thumbnail before they are
                        // cut with an ellipsis.
                        Text(
                            text = item.title ?: "",
                            color = Color.White,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
            // The replay button hands the same limited list back to the caller.
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .width(70.dp)
                    .clickable {
                        onClickReplay.invoke(listLimited)
                    },
                contentAlignment = Alignment.Center
            ) {
                Row {
                    Icon(
                        painter = painterResource(DrawableIds.quantum_ic_replay_white_24),
                        contentDescription = null,
                        modifier = Modifier
                            .height(20.dp)
                            .width(20.dp),
                        tint = Color.White
                    )
                    Spacer(Modifier.width(3.dp))
                    Text(
                        text = "Reveja",
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

/**
 * Chooses between the countdown and the recommendation view and turns their callbacks into view
 * model calls and the host's play callbacks.
 */
@Composable
fun AutoNextState(
    viewModel: VideoContentViewModel,
    onPlayVideo: () -> Unit,
    onPlayRecommendationItem: (String?, Int) -> Unit,
    onClickReplay: (List<VideoContentDomain>) -> Unit
) {
    // Starts false, so the countdown shows first; the cancel handler sets it true, and the next
    // composition shows the recommendations. Nothing sets it back to false, so the countdown does
    // not come back while this state is remembered.
    val clickOnCancel = remember {
        mutableStateOf(false)
    }
    // With no unplayed auto-next items neither view is drawn.
    if (viewModel.filterUnplayedAutoNext().isNotEmpty()) {
        if (clickOnCancel.value) {
            // The background thumbnail comes from the full playlist entry at playerPosition, while
            // the cards come from the unplayed subset.
            AutoNextRecommendation(
                viewModel.filterUnplayedAutoNext(),
                viewModel.autoNextPlaylist[viewModel.playerPosition],
                onImpression = {
                    viewModel.autoNextAnalytics()
                    viewModel.setAutoNextAction(AutoNextEvent.ShowReplay(autoNextPlaylist = it))
                },
                onClickRecommendationItem = { index, item ->
                    onPlayRecommendationItem.invoke(item.id, index)
                    viewModel.error.value = null
                    val volume = Volume.MUTED
                    viewModel.autoNextAnalytics()
                    viewModel.setAutoNextAction(AutoNextEvent.PlayRecommendation())
                },
                onClickReplay = {
                    onClickReplay.invoke(it)
                    viewModel.error.value = null
                }
            )
        } else {
            // A tap on play and the end of the countdown both call onPlayVideo and clear the
            // error, but they post different events, PlayVideo and PlayNext. Cancel only switches
            // the view and posts CancelAutoNext.
            AutoNextCountDown(
                viewModel.filterUnplayedAutoNext(),
                viewModel.autoNextPlaylist[viewModel.playerPosition],
                onClickPlay = {
                    onPlayVideo.invoke()
                    viewModel.error.value = null
                    val viewPort = viewModel.viewPort.value
                    val volume = Volume.MUTED
                    viewModel.autoNextAnalytics()
                    viewModel.setAutoNextAction(AutoNextEvent.PlayVideo())
                },
                onClickCancel = {
                    clickOnCancel.value = true
                    val viewPort = viewModel.viewPort.value
                    viewModel.autoNextAnalytics()
                    viewModel.setAutoNextAction(AutoNextEvent.CancelAutoNext())
                },
                onCountDownFinish = {
                    onPlayVideo.invoke()
                    viewModel.error.value = null
                    val viewPort = viewModel.viewPort.value
                    val volume = Volume.MUTED
                    viewModel.autoNextAnalytics()
                    viewModel.setAutoNextAction(AutoNextEvent.PlayNext())
                }
            )
        }
    }
}

/**
 * Three fixed entries used only by the previews, which take the first as the current item; fields
 * not named here keep VideoContentDomain's constructor defaults.
 */
fun sampleVideos() = listOf(
    VideoContentDomain(
        thumbnailUrl = "https://media.example/thumbs/810x456/video.jpg",
        title = "Romero marcou nas últimas vitórias do corinthians no brasileiro",
        duration = "3 min"
    ),
    VideoContentDomain(
        thumbnailUrl = "https://media.example/thumbs/810x456/video.jpg",
        title = "Pedro Dep elogia Almada: \"Tudo para ser o substituto do Messi na seleção\"",
        duration = "27 seg"
    ),
    VideoContentDomain(
        thumbnailUrl = "https://media.example/thumbs/810x456/video.jpg",
        title = "Canal Botafogo analisa atuação do Alvinegro e intensidade da equipe contra o São Paulo",
        duration = "2 min"
    )
)
