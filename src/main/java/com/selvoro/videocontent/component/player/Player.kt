/*
 * Player-area composables: PlayerCast, PlayerError and PlayerPlaceHolder pick a cast, error or
 * loading screen, and VideoPlayer hosts an Android View that is passed in. PlayerError reads an
 * error code string to choose one of three error screens, handing each the current context and one
 * shared remembered flag. VideoPlayer calls every callback it receives once, inside the
 * AndroidView factory, and then returns the given view.
 */
package com.selvoro.videocontent.component.player

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.selvoro.videocontent.domain.model.VideoContentDomain

@Composable
internal fun PlayerCast(
    thumbnailUrl: String,
    onBackArrowClick: () -> Unit,
    castingVideo: Boolean,
    onCastIconClick: () -> Unit,
    isPlaying: Boolean,
    onPlayPauseClick: (Boolean) -> Unit
) {

    // The composition's context is read here and passed to CastScreen.
    val context = LocalContext.current
    CastScreen(
        thumbnailUrl,
        onBackArrowClick,
        context,
        castingVideo,
        onCastIconClick,
        isPlaying,
        onPlayPauseClick
    )
}

@Composable
internal fun PlayerError(
    thumbnailUrl: String,
    isInPictureInPictureMode: Boolean,
    onRefreshClick: () -> Unit,
    onBackArrowClick: () -> Unit,
    errorCodeScreen: String,
    helpClick: () -> Unit,
    loginClick: () -> Unit,
    knowPlansClick: () -> Unit,
    color: String,
) {

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Starts false and is kept across recompositions; the MutableState itself is passed on, so
    // whichever error screen is shown can read and change it.
    val wasIsInPictureInPictureMode = remember {
        mutableStateOf(false)
    }
    // Codes are matched exactly; any other value, including an unknown or empty code, goes to the
    // generic screen.
    if (errorCodeScreen == "user-not-authorized") {
        UserNotAuthorizedScreen(
            thumbnailUrl,
            isInPictureInPictureMode,
            onBackArrowClick,
            context,
            wasIsInPictureInPictureMode,
            knowPlansClick,
            color
        )

    } else if (errorCodeScreen == "login-required") {
        LoginRequiredScreen(
            thumbnailUrl,
            isInPictureInPictureMode,
            onBackArrowClick,
            context,
            wasIsInPictureInPictureMode,
            loginClick,
            helpClick,
            color
        )
    } else {
        // Only the generic screen receives the coroutine scope and the refresh callback.
        GenericErrorScreen(
            thumbnailUrl,
            isInPictureInPictureMode,
            onRefreshClick,
            onBackArrowClick,
            context,
            coroutineScope,
            wasIsInPictureInPictureMode,
            color
        )
    }
}

@Composable
internal fun PlayerPlaceHolder(background: Color) {
    // Fills all available space with the given colour and centres a white spinner.
    Box(
        modifier = Modifier
            .background(background)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = Color.White)
    }
}

@Composable
internal fun VideoPlayer(
    view: View,
    modifier: Modifier,
    playlist: List<VideoContentDomain>,
    currentPosition: Int,
    onPlayVideo: (VideoContentDomain) -> Unit,
    onEnterFullScreen: () -> Unit,
    onExitFullScreen: () -> Unit,
    onCompleteVideo: (List<VideoContentDomain>) -> Unit,
    onError: (VideoContentDomain) -> Unit,
    onCast: () -> Unit,
) {

    Box(modifier = Modifier) {
        // The factory runs only when the view is first created, not on each recomposition, so the
        // callbacks fire once with the playlist and position at that moment; an empty playlist or
        // an out-of-range currentPosition throws on indexing.
        AndroidView(
            modifier = modifier,
            factory = {

                onEnterFullScreen()
                onExitFullScreen()
                onCompleteVideo(playlist)
                onError(playlist[currentPosition])
                onPlayVideo(playlist[currentPosition])
                onCast()
                view
            }
        )
    }
}

@Preview
@Composable
private fun PreviewPlayerLoading() {
    // Shows the loading state on a black background.
    PlayerPlaceHolder(Color.Black)
}
