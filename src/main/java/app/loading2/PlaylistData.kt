/*
 * Carries a loaded playlist's videos, plan flag and advertisement configuration; every field is
 * nullable and defaults to null.
 */
package app.loading2

import app.video.Video
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig

data class PlaylistData(val videos: List<Video>? = null,
                        val isPro: Boolean? = null,
                        val advertisementConfig: AdvertisementConfig? = null) {

    class Builder {
        var videos: List<Video>? = null
        var isPro: Boolean? = null
    }
}
