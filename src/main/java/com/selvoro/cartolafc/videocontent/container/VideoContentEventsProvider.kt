package com.selvoro.cartolafc.videocontent.container

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.selvoro.videocontent.VideoContentEvents
import com.selvoro.videocontent.core.util.AutoNextEvent
import touchpoint.TouchpointNavigatorImpl

// Creates the video content listener for the container
internal class VideoContentEventsProvider(
    private val container: VideoContentListenerContainer,
) : () -> VideoContentEvents {
    /**
     * Each call builds a new listener; container.navigator and context are read when an event
     * fires, not at creation. The plans are the Pro landing page.
     */
    override fun invoke(): VideoContentEvents =
        object : VideoContentEvents {
            override fun openLogin(): kotlin.Unit {
            }

            override fun openPlans(): kotlin.Unit {
                TouchpointNavigatorImpl.launch(container.context, "")
            }

            override fun openHelp(): kotlin.Unit {
                // A context that is not an AppCompatActivity throws ClassCastException here, as in
                // the other Activity casts.
                container.navigator.openHelp(container.context as AppCompatActivity)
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
                    container.navigator.openContextWithTwoStrings(
                        container.context, link, ""
                    )
                }
            }

        }
}
