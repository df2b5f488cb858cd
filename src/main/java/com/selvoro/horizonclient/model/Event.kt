package com.selvoro.horizonclient.model

import java.io.Serializable
import java.util.Calendar

/**
 * Event
 * @param id: String identifing the action event
 * @param version: String identifing the action current version
 * @param contentType: String identifing the content type
 * @param url: String identifing the content
 * @param properties: map of properties relative to the content and current action
 * @property actionTs epoch timestamp in milliseconds
 */

internal data class Event(
    val id: String,
    val version: String,
    val contentType: String,
    val url: String,
    val properties: Map<String, Any>,
    val horizonClientReferer: String,
    val horizonClientVersion: String,
    val actionTs: Long = Calendar.getInstance().timeInMillis,
) : Serializable, Comparable<Event> {
    /**
     * Only the Calendar's epoch milliseconds are kept. Referer becomes horizonClientReferer.
     */
    constructor(
        id: String,
        version: String,
        contentType: String,
        url: String,
        properties: Map<String, Any>,
        referer: String,
        horizonClientVersion: String,
        createdAt: Calendar,
    ) : this(
        id,
        version,
        contentType,
        url,
        properties,
        referer,
        horizonClientVersion,
        createdAt.timeInMillis,
    )

    /**
     * Sorting puts newer events first. With actionTs 2000 vs 1000 the result is -1, so 2000 comes
     * first. Equal timestamps return 0 even when other fields differ.
     */
    override fun compareTo(other: Event): Int {
        return when {
            this.actionTs > other.actionTs -> {
                -1
            }

            this.actionTs < other.actionTs -> {
                1
            }

            else -> {
                0
            }
        }
    }

    /**
     * properties is nested as the same map, not converted or flattened.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "id" to id,
            "version" to version,
            "contentType" to contentType,
            "url" to url,
            "properties" to properties,
            "horizonClientVersion" to horizonClientVersion,
            "horizonClientReferer" to horizonClientReferer,
            "actionTs" to actionTs,
        )
    }
}
