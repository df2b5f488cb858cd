/*
 * Builds the Compose UI of a video screen: VideoContentScreen stacks the player area from
 * VideoPlayer above the playlist from Body, and leaves the playlist out when the configuration
 * disables it. Nearly all screen state lives in the view model as Compose state objects (current
 * index, first-load flag, error and cast flags, auto-next index and id). These composables read
 * that state for layout and write it from click handlers and player event callbacks, while the
 * fragment owns the player, its view and the layout changes. Playing a video follows the same
 * steps from the playlist rows, the player's own playlist and end-of-video handling: log an
 * analytics event named by the title or else the current video url, call onVideoLoad, then ask the
 * fragment to play the id. With the playlist disabled and lightbox auto-next enabled, the end of a
 * watch session drives an auto-next overlay instead, and the cast error dialog picks connection or
 * transmission variants of its icon and strings.
 */
package com.selvoro.videocontent.screen

import analytics.AnalyticsLogger
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.videocontent.R
import com.selvoro.videocontent.VideoContentFragment
import com.selvoro.videocontent.VideoContentViewModel
import com.selvoro.videocontent.component.player.SetIconWithTitleText
import com.selvoro.videocontent.component.player.PlayerCast
import com.selvoro.videocontent.component.player.PlayerError
import com.selvoro.videocontent.component.player.PlayerPlaceHolder
import com.selvoro.videocontent.component.player.VideoPlayer
import com.selvoro.videocontent.component.player.VideoInformation
import com.selvoro.videocontent.component.player.VideoInformationPlaceHolder
import com.selvoro.videocontent.component.playlist.VideoPlaylistItemPlaceholder
import com.selvoro.videocontent.component.playlist.videoPlaylistHeader
import com.selvoro.videocontent.component.playlist.videoPlaylistItem
import com.selvoro.videocontent.core.util.AutoNextEvent
import com.selvoro.videocontent.core.util.ViewPort
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.domain.model.VideoContentDomainAggretator
import io.meltaria.player.base.ErrorInfo
import io.meltaria.player.base.Event
import kotlinx.coroutines.launch
import kotlin.collections.emptyList
import kotlin.text.isBlank

/**
 * VideoContentScreen is the primary composable for displaying video content, including the video player and its playlist.
 * 
 * This composable renders a video player with a playlist below it, unless the playlist is disabled
 * in the view model configuration.
 * 
 * @param fragment The parent fragment that hosts the video content
 * @param viewModel ViewModel containing video state and business logic
 * @param videoContentDomainAggretator Optional aggregated video content containing current video and playlist
 * @param onVideoLoad Callback invoked when a video is loaded
 */
@Composable
fun VideoContentScreen(
    fragment: VideoContentFragment,
    viewModel: VideoContentViewModel,
    videoContentDomainAggretator: VideoContentDomainAggretator?,
    onVideoLoad: (VideoContentDomain) -> Unit = {}
) {
    // The Column stacks the player area and the optional playlist vertically inside one Surface.
    Surface {
        Column {
            VideoPlayer(
                fragment,
                viewModel,
                videoContentDomainAggretator,
                onVideoLoad,
            )

            // When the aggregator is null the playlist still renders, but with an empty list, so
            // Body shows only its header and any loading placeholders.
            if (!viewModel.videoContentConfiguration.disablePlaylist) {
                Body(
                    fragment,
                    videoContentDomainAggretator?.videos ?: emptyList(),
                    viewModel,
                    onVideoLoad,
                )
            }
        }
    }
}

/**
 * VideoPlayer is the composable that handles the display and interaction with the video player.
 * 
 * This composable:
 * - Handles fullscreen transitions and events
 * - Manages video state changes and playback events
 * - Shows loading placeholders during initialization
 * - Displays error messages with appropriate actions
 * - Handles the autoplay "next video" functionality
 * - Shows cast controls and the cast error dialog
 * 
 * The player adapts its size based on the fullscreen state and playlist visibility.
 * 
 * @param fragment The parent fragment hosting the video player
 * @param viewModel ViewModel containing player state and business logic
 * @param videoContentDomainAggretator Optional aggregated video content
 * @param onVideoLoad Callback invoked when a video is loaded
 */
@Composable
internal fun VideoPlayer(
    fragment: VideoContentFragment,
    viewModel: VideoContentViewModel,
    videoContentDomainAggretator: VideoContentDomainAggretator?,
    onVideoLoad: (VideoContentDomain) -> Unit = {},
) {
    // Each remember caches the view model's state object from the first composition, and reading
    // it through the delegate subscribes this composable to later changes.
    val currentPosition by remember { viewModel.currentIndex }
    // Writing playerLoadingError writes the view model's isAutoNextShown state, so the error
    // screen and the player stop below follow that shared flag.
    var playerLoadingError by remember { viewModel.isAutoNextShown }
    val isFirstLoad = remember { viewModel.isFirstLoad }
    var isPlayingCast by remember { viewModel.isEnabled }
    // If the fragment has no player yet, nothing from here down is composed, including the cast
    // error dialog and the placeholder.
    val player = fragment.player ?: return

    if (playerLoadingError) {
        // This runs on every recomposition while the error flag is set, so the player is stopped
        // again each time the error screen recomposes.
        fragment.player?.stop()
    }

    val isConnectionError = remember { viewModel.isConnectionError }

    val isPlaying = remember { viewModel.isPlaying }

    // The cast error dialog shows while isPlaying is true, and dismissing it sets that state back
    // to false, which removes the dialog on the next recomposition.
    if (isPlaying.value) {
        CastErrorDialog(
            isConnection = isConnectionError.value,
            onDismissClick = { viewModel.isPlaying.value = false }
        )
    }

    // Fullscreen fills the whole area; with the playlist disabled the box fills the space but is
    // held to 16:9; otherwise it only keeps 16:9 at its given width.
    val baseModifier = if (fragment.isFullScreen()) {
        Modifier.fillMaxSize()
    } else if (fragment.configuration.disablePlaylist) {
        Modifier.fillMaxSize().aspectRatio(16f / 9f)
    } else if (fragment.configuration.disablePlaylist && fragment.configuration.enableAutoNextOnLightBox) {
        Modifier.fillMaxSize().aspectRatio(16f / 9f)
    } else {
        Modifier.aspectRatio(16f / 9f)
    }

    Box(
        modifier = baseModifier
    ) {
        // On first load a black placeholder takes the player's place, so no player or overlay is
        // composed until isFirstLoad turns false.
        if (isFirstLoad.value) {
            PlayerPlaceHolder(Color.Black)
        } else {
            Box {
                videoContentDomainAggretator?.let {
                    // The auto-next list is used only when lightbox auto-next is on, the playlist
                    // is disabled and that list has entries; in every other case the aggregator's
                    // videos feed the player.
                    val videos = if (viewModel.videoContentConfiguration.enableAutoNextOnLightBox && viewModel.videoContentConfiguration.disablePlaylist && viewModel.autoNextPlaylist.isNotEmpty()) {
                        viewModel.autoNextPlaylist
                    } else {
                        it.videos
                    }
                    // This runs whenever this branch recomposes, not only once.
                    fragment.startPlayer(player)

                    // If the fragment has no player view, return@let skips the player composable,
                    // but the overlays below still render.
                    VideoPlayer(
                        view = fragment.playerView ?: return@let,
                        currentPosition = if (viewModel.videoContentConfiguration.enableAutoNextOnLightBox) {
                            // Lightbox auto-next tracks its own index in the view model, separate
                            // from the playlist's currentIndex.
                            viewModel.currentAutoNextIndex()
                        } else {
                            currentPosition
                        },
                        onPlayVideo = { videoContentDomain ->
                            val eventName = if(viewModel.title.isBlank()) {
                                // The analytics event name is the screen title, or the current
                                // video's url when the title is blank.
                                viewModel.currentVideo?.url
                            } else {
                                viewModel.title
                            }

                            AnalyticsLogger.logPlaylistCardVideoViewEvent(eventName)
                            onVideoLoad(videoContentDomain)
                            viewModel.markAsPlayed(videoContentDomain.id)
                            fragment.playVideo(videoContentDomain.id)
                        },
                        onEnterFullScreen = {
                            player.on(Event.REQUEST_FULLSCREEN.value) {
                                // A handler is registered on the player's request-fullscreen
                                // event; when it fires, the fragment switches layout and viewPort
                                // becomes FULLSCREEN, which the auto-next overlay condition below
                                // reads.
                                fragment.enterLayoutFullScreen()
                                viewModel.viewPort.value = ViewPort.FULLSCREEN
                            }
                        },
                        onExitFullScreen = {
                            player.on(Event.EXIT_FULLSCREEN.value) {
                                // A handler on the exit-fullscreen event restores the fragment's
                                // layout and sets viewPort back to VIEWPORT.
                                fragment.exitLayoutToFullscreen()
                                viewModel.viewPort.value = ViewPort.VIEWPORT
                            }
                        },
                        onCompleteVideo = { playlist ->
                            if (!viewModel.videoContentConfiguration.disablePlaylist) {
                                // With the playlist shown, the completion of each video advances
                                // to the next entry of the given playlist and plays it.
                                player.on(Event.DID_COMPLETE.value) {
                                    viewModel.updateCurrentIndex(currentPosition + 1)

                                    // currentPosition is read again through the state delegate, so
                                    // this check sees whatever updateCurrentIndex stored. With 3
                                    // videos and position 2 the index becomes 3, which is past the
                                    // last index 2, so it is reset to 0 and the first video plays.
                                    if (currentPosition > playlist.size - 1) {
                                        viewModel.updateCurrentIndex(0)
                                    }

                                    val nextVideo = playlist[currentPosition]
                                    // The name falls back to the current video's url when the
                                    // title is blank, the same rule as in onPlayVideo.
                                    var eventName = viewModel.title.takeUnless { it.isBlank() }

                                    if (eventName == null) {
                                        eventName = viewModel.currentVideo?.url
                                    }

                                    AnalyticsLogger.logPlaylistCardVideoViewEvent(eventName)
                                    onVideoLoad(nextVideo)
                                    fragment.playVideo(nextVideo.id)
                                }
                            } else {
                                if (viewModel.videoContentConfiguration.enableAutoNextOnLightBox) {
                                    player.on(Event.WATCH_SESSION_END.value) {
                                        // Setting error to WATCH_SESSION_END is what makes the
                                        // auto-next overlay below appear.
                                        viewModel.error.value = Event.WATCH_SESSION_END

                                        // The index advances only when it is not the last one and
                                        // unplayed filtering is on. With 4 entries and index 1,
                                        // the index becomes 2 and the chosen id is that of entry
                                        // 2.
                                        if (viewModel.currentAutoNextIndex() < viewModel.autoNextPlaylist.size - 1 && viewModel.filterUnplayedAutoNext.value) {
                                            viewModel.autoNextIndex.value = viewModel.currentAutoNextIndex() + 1
                                            viewModel.autoNextVideoId.value = viewModel.autoNextPlaylist[viewModel.currentAutoNextIndex()].id.orEmpty()
                                        } else {
                                            // Otherwise the index stays put and its entry's id is
                                            // chosen; getOrNull leaves the id unchanged when the
                                            // index is out of range, and filtering is switched
                                            // back on for the next session end.
                                            viewModel.autoNextPlaylist.getOrNull(viewModel.currentAutoNextIndex())?.let { video ->
                                                viewModel.autoNextVideoId.value = video.id.orEmpty()
                                            }
                                            viewModel.filterUnplayedAutoNext.value = true
                                        }
                                    }
                                }
                            }
                        },
                        onError = { videoContentDomain ->
                            player.on(Event.ERROR.value) { param ->
                                val errorInfo =
                                    param?.getParcelable<ErrorInfo>(Event.ERROR.value)
                                // The client code is kept on the fragment so the error screen can
                                // show it, and an empty string is stored when the event carries no
                                // ErrorInfo.
                                fragment.errorCode = errorInfo?.clientCode.orEmpty()
                                // Setting this flag stops the player on recomposition and shows
                                // the PlayerError screen below.
                                playerLoadingError = true
                            }
                        },
                        onCast = {
                            fragment.pauseVideo()
                        },
                        playlist = videos,
                        modifier = Modifier.fillMaxSize()
                    )
                }

                // The overlay appears only after a watch session has ended, in lightbox auto-next
                // with the playlist disabled, and never while the view port is PIP.
                if (viewModel.error.value == Event.WATCH_SESSION_END && viewModel.videoContentConfiguration.enableAutoNextOnLightBox && viewModel.videoContentConfiguration.disablePlaylist && viewModel.viewPort.value != ViewPort.PIP) {
                    AutoNextState(
                        viewModel = viewModel,
                        onPlayVideo = {
                            fragment.playVideo(viewModel.autoNextVideoId.value)
                            viewModel.markAsPlayed(viewModel.autoNextVideoId.value)
                        },
                        onPlayRecommendationItem = { videoId, value ->
                            fragment.playVideo(videoId)
                            viewModel.markAsPlayed(videoId)
                            viewModel.autoNextVideoId.value = videoId.orEmpty()

                            if (value > 0) {
                                // Picking a recommendation with a positive value turns unplayed
                                // filtering off, so the next session end keeps the current
                                // auto-next index instead of advancing.
                                viewModel.filterUnplayedAutoNext.value = false
                            }
                        },
                        onClickReplay = { videos ->
                            fragment.replayVideo()
                            viewModel.setAutoNextAction(AutoNextEvent.Replay(videos))
                            viewModel.filterUnplayedAutoNext.value = false
                        }
                    )
                }

                // isSkipping is passed to the error screen as its picture-in-picture flag and also
                // hides the cast controls below.
                val isSkipping = viewModel.isSkipping
                val thumbnailUrl = viewModel.thumbnailUrl

                // The refresh action clears the flag, which removes this screen, and then asks the
                // player to play again.
                if (playerLoadingError) {
                    PlayerError(
                        thumbnailUrl = thumbnailUrl.value,
                        isInPictureInPictureMode = isSkipping.value,
                        onRefreshClick = {
                            playerLoadingError = false
                            player?.play()
                        },
                        onBackArrowClick = {
                            fragment.playerEventsListener?.onBackButtonPressed()
                        },
                        errorCodeScreen = fragment.errorCode,
                        helpClick = { fragment.playerEventsListener?.openHelp() },
                        loginClick = { fragment.playerEventsListener?.openLogin() },
                        knowPlansClick = { fragment.playerEventsListener?.openPlans() },
                        color = viewModel.videoContentConfiguration.tenant.code
                    )
                }

                // The cast controls show while hasError is true, unless isSkipping is set.
                val showButtonIfNeeded = viewModel.hasError
                if (showButtonIfNeeded.value && !isSkipping.value) {
                    PlayerCast(
                        thumbnailUrl = thumbnailUrl.value,
                        onBackArrowClick = { fragment.playerEventsListener?.onBackButtonPressed() },
                        castingVideo = showButtonIfNeeded.value,
                        onCastIconClick = { fragment.turnOnCast() },
                        isPlaying = isPlayingCast,
                        onPlayPauseClick = { cast ->
                            isPlayingCast = !cast

                            if (cast) {
                                // cast is the play state from before the click: when true the cast
                                // video is paused and isPlayingCast becomes false, otherwise it is
                                // played and the flag becomes true.
                                fragment.pauseCastVideo()
                            } else {
                                fragment.playCastVideo()
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Lists the current video's details, a header and one row per playlist video. Tapping a row makes
 * it current, logs and plays it, then scrolls back to the top.
 */
@Composable
internal fun Body(
    fragment: VideoContentFragment,
    playlist: List<VideoContentDomain>,
    viewModel: VideoContentViewModel,
    onVideoLoad: (VideoContentDomain) -> Unit = {}
) {
    // A coroutine scope is needed because scrollToItem is a suspend call made from a click
    // handler.
    val coroutineScope = rememberCoroutineScope()
    val currentPosition by remember { viewModel.currentIndex }
    val isLoading by remember { viewModel.isFirstLoad }

    val listState = rememberLazyListState()

    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // While loading, the info placeholder is shown, and it can appear together with the real
        // info when the playlist is already non-empty.
        item {
            if (isLoading) {
                VideoInformationPlaceHolder()
            }

            if (playlist.isNotEmpty())
                // The info item reads viewModel.currentIndex directly to pick the video whose
                // details are shown.
                VideoInformation(viewModel, playlist[viewModel.currentIndex.value])
        }

        item {
            videoPlaylistHeader()
        }

        if (isLoading) {
            // Eight placeholder rows stand in for the list while loading.
            items(8) {
                VideoPlaylistItemPlaceholder()
            }
        } else {
            // The row whose index equals the current index is marked as selected.
            itemsIndexed(playlist) { index, video ->
                videoPlaylistItem(video, index == currentPosition) {
                    // Updating the index first means the info item and row highlight recompose for
                    // the tapped video.
                    viewModel.updateCurrentIndex(index)

                    var eventName = viewModel.title.takeUnless { it.isBlank() }
                    if (eventName == null) {
                        eventName = viewModel.currentVideo?.url
                    }

                    AnalyticsLogger.logPlaylistCardVideoViewEvent(eventName)

                    onVideoLoad(video)

                    fragment.playVideo(video.id)

                    // The scroll jumps to the first item, which holds the new video's details.
                    coroutineScope.launch {
                        listState.scrollToItem(0, 0)
                    }
                }
            }
        }
    }
}

@Composable
internal fun CastErrorDialog(
    isConnection: Boolean,
    onDismissClick: () -> Unit
) {
    // The connection flag picks every part of the dialog: icon, its description, title, body text
    // and button label.
    val imageIdTitle = if (isConnection) {
        R.drawable.icon_baseline_connection_error
    } else {
        R.drawable.ic_baseline_transmission_error
    }

    val contentDescriptionTitle = if (isConnection) {
        R.string.icon_connection_error
    } else {
        R.string.icon_transmission_error
    }

    val textTitle = resolveErrorText(
        isConnection = isConnection,
        connectionText = R.string.connection_failed,
        transmissionText = R.string.transmission_failed
    )

    val dialogText = resolveErrorText(
        isConnection = isConnection,
        connectionText = R.string.icon_connection_error_text,
        transmissionText = R.string.icon_transmission_error_text
    )

    // Both labels run onDismissClick only, so "try again" closes the dialog just as "ok" does.
    val confirmButtonText = resolveErrorText(
        isConnection = isConnection,
        connectionText = R.string.ok,
        transmissionText = R.string.try_again
    )

    val containerColor = Color.White

    // Dismissing outside the dialog and tapping the button both run the same onDismissClick.
    AlertDialog(
        onDismissRequest = { onDismissClick() },
        confirmButton = {
            Text(
                text = confirmButtonText,
                modifier = Modifier
                    .padding(20.dp)
                    .clickable { onDismissClick() },
                color = Color(0xFF4C00B8),
                fontWeight = FontWeight.Bold
            )
        },
        modifier = Modifier
            .width(312.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(20.dp))
            .background(containerColor),
        title = {
            Row {
                SetIconWithTitleText(
                    true,
                    20,
                    Color.Black,
                    imageIdTitle,
                    contentDescriptionTitle,
                    textTitle,
                    25f
                )
            }
        },
        text = {
            Text(text = dialogText, color = Color.Black, fontSize = 14.sp)
        },
        backgroundColor = containerColor
    )
}

/**
 * Resolves the connection or the transmission variant of a string resource.
 */
@Composable
fun resolveErrorText(
    isConnection: Boolean,
    connectionText: Int,
    transmissionText: Int
) = stringResource(if (isConnection) connectionText else transmissionText)
