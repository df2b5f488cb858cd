package state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvoro.videocontent.VideoContentConfiguration

/**
 * The video content screen's data: the signed-in user's player metrics (GA4's user, key, app and installation),
 * which the screen hands to the video content SDK with the video.
 */
class VideoContentDateState {
    private val mutableContent = MutableLiveData<VideoContentConfiguration.Metrics>()
    val content: LiveData<VideoContentConfiguration.Metrics> = mutableContent

    fun fetchVideoContent(userId: String, apiSecret: String, firebaseAppId: String, appInstanceId: String?) {
        mutableContent.value = VideoContentConfiguration.Metrics(
            appInstanceId = appInstanceId,
            apiSecret = apiSecret,
            firebaseAppId = firebaseAppId,
            userId = userId
        )
    }
}
