package com.selvoro.videocontent.core.util

import com.selvoro.videocontent.domain.model.VideoContentDomain

/**
 * What the auto-next overlay last did, for the host app: nothing yet, a replay, the replay list
 * shown, the recommendation or a video played, auto-next cancelled, or the next video played.
 */
sealed class AutoNextEvent {

    object None : AutoNextEvent()

    class Replay(val videos: List<VideoContentDomain>) : AutoNextEvent()

    class ShowReplay(val autoNextPlaylist: List<VideoContentDomain>) : AutoNextEvent()

    class PlayRecommendation : AutoNextEvent()

    class PlayVideo : AutoNextEvent()

    class CancelAutoNext : AutoNextEvent()

    class PlayNext : AutoNextEvent()
}
