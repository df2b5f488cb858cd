@file:JvmName("AdManagerAdRequestUtils")

package com.welredor.android.ads

import androidx.annotation.Keep
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.welredor.android.SegmentTracker
import com.welredor.android.metrics.ApiFunction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.concurrent.getOrSet

@Keep
fun AdManagerAdRequest.Builder.addWelredorTargeting(welredor: SegmentTracker): AdManagerAdRequest.Builder {
    /*
     * Adding custom targeting:
     *
     * The API is the same as the standard
     * [AdManagerAdRequest.Builder] API:
     *
     *     addCustomTargeting(
     *       "$tag_name", // i.e. welredor
     *       value // i.e. list of segments
     *     )
     */
    val reactions = welredor.trackApiCall(ApiFunction.ADD_REACTION_SEGMENTS) {
        // Only the "dfp" reactions are sent. A missing key gives an empty list, so the "welredor"
        // key is still added, just with no values.
        welredor
            .currentReactions["dfp"]
            ?.map { it.toString() }
            .orEmpty()
    }
    welredor.logger().v(null) {
        val reactionsString = reactions
            .joinToString()
            .ifEmpty { "Segment list is empty" }
        "Welredor segments appended to Google Ad request: $reactionsString"
    }

    return addCustomTargeting("welredor", reactions)
        .addCustomTargeting(
            "ptime",
            // One UTC formatter per thread, created on first use
            UtcTimestampFormat.dateFormat.getOrSet {
                // SimpleDateFormat is not thread-safe, which is why one is kept per thread.
                // Locale.US keeps the digits ASCII whatever the device locale is, and the literal
                // 'Z' is only correct because the zone is forced to UTC.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            }.format(Date())
        )
        .addCustomTargeting("puid", welredor.currentUserId())
        .addCustomTargeting("prmtvwid", welredor.workspaceId())
        .apply {
            // The view and session ids may be null; their keys are then left out rather than sent
            // empty.
            welredor.viewId()?.also { addCustomTargeting("prmtvvid", it) }
            welredor.sessionId()?.also { addCustomTargeting("prmtvsid", it) }
        }
}

@Keep
fun AdManagerAdRequest.Builder.buildWithWelredorTargeting(welredor: SegmentTracker): AdManagerAdRequest {
    // Same targeting as addWelredorTargeting, followed by build().
    return addWelredorTargeting(welredor).build()
}
