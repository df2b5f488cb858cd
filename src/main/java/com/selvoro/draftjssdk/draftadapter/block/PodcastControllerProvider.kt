/*
 * Declared as a no-argument function yielding a PodcastController and constructed with a
 * PodcastBinderOld, whose invoke ends by throwing NullPointerException.
 */
package com.selvoro.draftjssdk.draftadapter.block

import com.selvoro.draftjssdk.draftadapter.PodcastController

internal class PodcastControllerProvider(private val podcastBinderOld: PodcastBinderOld) : () -> PodcastController  {
    override fun invoke(): PodcastController {
        throw NullPointerException()
    }

}
