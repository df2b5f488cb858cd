/*
 * An immutable, serializable event record whose timestamp, actionTs, is filled from a monotonic
 * clock reading or from a supplied Calendar. The record can be flattened into a string-keyed map,
 * and it sorts so that newer events come first.
 */
package com.selvoro.horizonclient.model

import app.timing.Timing
import java.io.Serializable
import java.util.Calendar
import java.util.UUID

/**
 * The default actionTs adds the nanoseconds elapsed since Timing.startNanos, converted to whole
 * milliseconds by integer division, to Timing.startMillis. For example, 2,500,000 ns elapsed adds
 * 2 ms. Equality covers every primary field, including the random default UUID.
 */
data class InternalEvent(
  val id: String,
  val version: String,
  val contentType: String,
  val url: String,
  val properties: Map<String, Any>,
  val horizonClientReferer: String,
  val horizonClientVersion: String,
  val horizonRelationId: String?,
  val horizonActionSequence: Int,
  val horizonClientContextID: String,
  val horizonActionExtraAttributes: String = "",
  val actionTs: Long = (System.nanoTime() - Timing.startNanos) / 1000000 + Timing.startMillis,
  val horizonActionUUID: String = UUID.randomUUID().toString(),
  val user: Map<String, String>,
) : Serializable, Comparable<InternalEvent> {
  /**
   * Takes the timestamp from createdAt.timeInMillis instead of the clock, and maps referer and
   * relationId onto the prefixed properties.
   */
  constructor(
    id: String,
    version: String,
    properties: Map<String, Any>,
    referer: String,
    contentType: String,
    url: String,
    horizonClientVersion: String,
    relationId: String?,
    horizonActionSequence: Int,
    horizonClientContextID: String,
    horizonActionExtraAttributes: String,
    createdAt: Calendar,
    horizonActionUUID: String,
    user: Map<String, String>
  ) : this(
    id = id,
    version = version,
    contentType = contentType,
    url = url,
    properties = properties,
    horizonClientReferer = referer,
    horizonClientVersion = horizonClientVersion,
    horizonRelationId = relationId,
    horizonActionSequence = horizonActionSequence,
    horizonClientContextID = horizonClientContextID,
    horizonActionExtraAttributes = horizonActionExtraAttributes,
    actionTs = createdAt.timeInMillis,
    horizonActionUUID = horizonActionUUID,
    user = user
  )

  /**
   * The user map is left out of the result.
   */
  fun toMap(): Map<String, Any?> {
    // The value type is Any? because horizonRelationId may be null.
    return mapOf(
      "id" to id,
      "version" to version,
      "contentType" to contentType,
      "url" to url,
      "properties" to properties,
      "horizonClientVersion" to horizonClientVersion,
      "horizonClientReferer" to horizonClientReferer,
      "horizonRelationId" to horizonRelationId,
      "horizonActionSequence" to horizonActionSequence,
      "horizonClientContextID" to horizonClientContextID,
      "horizonActionExtraAttributes" to horizonActionExtraAttributes,
      "actionTs" to actionTs,
      "horizonActionUUID" to horizonActionUUID
    )
  }

  /**
   * Equal actionTs values give 0 even when the other fields differ.
   */
  override fun compareTo(other: InternalEvent) =
    when {
      // A later timestamp sorts earlier, so ascending sorts put the newest event first.
      this.actionTs > other.actionTs -> -1
      this.actionTs < other.actionTs -> 1
      else -> 0
    }
}
