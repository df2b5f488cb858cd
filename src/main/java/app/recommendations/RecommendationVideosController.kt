/*
 * Turns the dashboard's raw list callback into a RecommendationsState published on LiveData.
 * onLists casts the untyped lists, then either posts null when no total arrives or maps videos
 * into DashboardVideoItemViewModel items. Recommended videos are preferred, and the latest videos
 * are the fallback. Observers read recommendationsLiveData, and setValue requires the main thread,
 * so onLists must be invoked there.
 */
package app.recommendations

import androidx.lifecycle.MutableLiveData
import app.experiments.GloboABChosenExperiment
import app.video.Video
import com.selvoro.ab.client.sdk.api.model.Property
import com.selvoro.cartolafc.dashboard.controller.ListsListener
import com.selvoro.cartolafc.dashboard.view.DashboardVideoItemViewModel
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import java.util.concurrent.TimeUnit
import recommendations.RecommendationsState

internal class RecommendationVideosController : ListsListener {
    val recommendationsLiveData = MutableLiveData<RecommendationsState>()

    @Suppress("UNCHECKED_CAST")
    override fun onLists(
        recommendations: MutableList<Any?>?,
        total: Int?,
        latestVideos: MutableList<Any?>?
    ) {
        // ListsListener's lists are raw: the dashboard controller hands the recommended videos and
        // the latest videos.
        val videos = recommendations as List<RecommendationVideo>?
        val nonRecommendedVideos = latestVideos as List<Video>?
        if (total == null) {
            // A null total clears the state even when lists were supplied.
            recommendationsLiveData.setValue(null)
        } else {
            // A non-empty recommendation list wins. A null or empty one falls through to the
            // latest videos, and if those are null too the result is an empty list. Duration is
            // truncated to whole minutes, so 125000 ms becomes "2 min".
            val recommendedVideos = videos?.takeIf { it.isNotEmpty() }?.map { video ->
                DashboardVideoItemViewModel(
                    imageUrl = video.imageUrl,
                    shareUrl = video.shareUrl,
                    videoId = video.id,
                    tagText = video.uptrendIndicator,
                    duration = "%d min".format(TimeUnit.MILLISECONDS.toMinutes(video.duration.toLong())),
                    videoTitle = video.title,
                    experimentVideoRecommendation = video.experimentProperties?.let {
                        // Built only when the video carries experiment properties, otherwise the
                        // item has no experiment.
                        GloboABChosenExperiment(
                            it.glbExpIdToken,
                            it.experiment,
                            it.alternative,
                            it.trackId
                        ).apply {
                            // The mapped properties are not stored on the experiment.
                            it.properties?.map { property ->
                                Property(
                                    property.key.orEmpty(),
                                    property.value.orEmpty()
                                )
                            }
                            // The hsid is stored as status and the userId as message.
                            status = it.hsid
                            message = it.userId
                        }
                    }
                )
            } ?: nonRecommendedVideos?.map { video ->
                DashboardVideoItemViewModel(
                    imageUrl = video.thumbnail,
                    shareUrl = null,
                    videoId = video.videoId,
                    tagText = null,
                    duration = video.duration,
                    videoTitle = video.title,
                    experimentVideoRecommendation = null
                )
            }.orEmpty()

            // Total is non-null here, so observers get a state whose list may be empty.
            recommendationsLiveData.setValue(RecommendationsState(total, recommendedVideos))
        }
    }
}
