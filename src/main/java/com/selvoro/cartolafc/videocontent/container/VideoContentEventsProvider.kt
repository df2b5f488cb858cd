package com.selvoro.cartolafc.videocontent.container

import android.app.Activity
import com.selvoro.videocontent.VideoContentEvents
import com.selvoro.videocontent.core.util.AutoNextEvent

// Creates the video content listener for the container
internal class VideoContentEventsProvider(
    private val container: VideoContentListenerContainer,
) : () -> VideoContentEvents {
    /**
     * Each call builds a new listener; container.navigator and context are read when an event
     * fires, not at creation.
     */
    override fun invoke(): VideoContentEvents =
        object : VideoContentEvents {
            override fun openLogin(): kotlin.Unit {
            }

            override fun openPlans(): kotlin.Unit {
                // A context that is not an Activity throws ClassCastException here, as in the
                // other Activity casts.
                container.navigator.openPlansPage(container.context as Activity)
            }

            override fun openHelp(): kotlin.Unit {
                container.navigator.openHelpPage(container.context as Activity)
            }

            override fun onGenericError(
                errorCode: String?,
                errorMessage: String?
            ): kotlin.Unit {
            }

            override fun onAutoNextEvents(event: AutoNextEvent): kotlin.Unit {
            }

            override fun onBackButtonPressed(): kotlin.Unit {
                (container.context as Activity).finish()
            }

            override fun onShareButtonPressed(link: String?): kotlin.Unit {
                // A null link is ignored; the share text is passed as an empty string.
                link?.let {
                    container.navigator.share(
                        container.context, link, ""
                    )
                }
            }

        }
}
