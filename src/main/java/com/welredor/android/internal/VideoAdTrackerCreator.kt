/*
 * Builds a new VideoAdTrackerImpl for one ad view. It adds a "local_time" stamp to the custom
 * properties, creates a random ad id, and writes page details into the holder's shared pageInfo.
 * Constructing the result logs a "VideoAdView" event.
 */
package com.welredor.android.internal

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.PageMetadata
import java.util.UUID
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

internal class VideoAdTrackerCreator(
    private val customEventProperties: EventProperties?,
    private val holder: TrackerContextHolder,
    private val pageProperties: PageMetadata.Values?,
    private val durationMs: Long,
    private val adProperties: AdTracker.AdProperties?
) : () -> VideoAdTrackerImpl {

    override fun invoke(): VideoAdTrackerImpl {
        // With no custom properties, the timestamp goes into an empty builder.
        val builder = customEventProperties?.toBuilder() ?: EventProperties.Builder()
        val eventProperties = builder.with(
            key = "local_time",
            value = ZonedDateTime.now(ZoneId.systemDefault())
                .format(EventProperties.LOCAL_TIME_DATE_FORMATTER)
        ).build()

        // This id becomes both the page id and the tracker's placement id.
        val adId = UUID.randomUUID().toString()

        // pageInfo belongs to the holder, so each call overwrites the page id and details. A null
        // pageProperties sets title, url and referrer to null.
        holder.pageInfo.apply {
            setPageId(adId)

            setTitle(pageProperties?.title)
            setUrl(pageProperties?.url)
            setReferrer(pageProperties?.referrer)
        }

        // Both the stamped properties and the raw custom ones are passed on; the raw ones feed
        // only the initial view log.
        return VideoAdTrackerImpl(
            adId,
            holder,
            durationMs,
            adProperties,
            eventProperties,
            customEventProperties
        )
    }
}
