package com.selvoro.cartolafc.videocontent.container

import android.content.Context
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.videocontent.VideoContentConfiguration
import com.selvoro.videocontent.VideoContentEvents
import home.viewmodel.AppNavigator

/**
 * The video content screen's SDK settings and events: the app's tenant and the video's id or address, with the SDK's
 * API at the setting elravex.videocontent.url (unset: the SDK's own address).
 */
internal class VideoContentContainerImpl(
    override val context: Context,
    override val navigator: AppNavigator,
    videoUrl: String,
) : VideoContentListenerContainer {
    val configuration = VideoContentConfiguration(
        tenant = Tenant.ELRAVEX,
        videoIdOrUrl = videoUrl,
        baseUrl = System.getProperty("elravex.videocontent.url")
    )

    val videoContentService: VideoContentEvents by lazy { VideoContentEventsProvider(this)() }
}
