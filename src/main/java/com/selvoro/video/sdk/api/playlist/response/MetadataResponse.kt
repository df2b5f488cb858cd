/*
 * Decodes playlist metadata JSON into immutable values with kotlinx.serialization, mapping
 * snake_case keys to camelCase properties through @SerialName. Nested types hold the content type,
 * per-language representations and cue points, which the outer class keeps as lists. Properties
 * with defaults may be missing from the input, while those without defaults must be present or
 * decoding fails.
 */
package com.selvoro.video.sdk.api.playlist.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lists default to empty rather than null, so callers can iterate them without null checks.
 */
@Serializable
data class MetadataResponse(
  val id: Long,
  val title: String,
  val description: String? = null,
  val type: Type = Type.UNKNOWN,
  @SerialName("subscriber_only")
  val subscriberOnly: Boolean = false,
  @SerialName("program_id")
  val programId: Long,
  val program: String,
  val kind: String,
  @SerialName("channel_id")
  val channelId: Long,
  val channel: String,
  val category: String,
  @SerialName("created_at")
  val createdAt: String,
  @SerialName("exhibited_at")
  val exhibitedAt: String,
  val duration: Long? = null,
  val archived: Boolean = false,
  val adult: Boolean = false,
  @SerialName("service_id")
  val serviceId: Long? = null,
  @SerialName("cuepoints")
  val cuePoints: List<CuePoint> = emptyList(),
  val languages: List<Language> = emptyList(),
  @SerialName("ad_unit")
  val adUnit: String? = null,
  @SerialName("ad_custom_data")
  val adCustomData: String? = null,
  @SerialName("ad_account_id")
  val adAccountId: String? = null,
  @SerialName("ad_cms_id")
  val adCmsId: String? = null,
  @SerialName("url_for_consumption")
  val urlForConsumption: String? = null,
  @SerialName("accessible_offline")
  val accessibleOffline: Boolean = false,
  @SerialName("content_rating")
  val contentRating: String? = null,
  @SerialName("content_rating_criteria")
  val contentRatingCriteria: List<String> = emptyList(),
  @SerialName("self_rated")
  val selfRated: Boolean = false,
  @SerialName("verify_content_rating")
  val verifyContentRating: Boolean = false,
) {
  @Serializable
  enum class Type(internal val value: String) {
    @SerialName("Video")
    VOD("Video"),
    @SerialName("Live")
    LIVE("Live"),
    UNKNOWN("Unknown"),
  }

  @Serializable
  data class Language(
    val language: String,
    val representations: List<Representation>,
  ) {
    @Serializable
    data class Representation(
      val format: String,
      val value: String,
    )
  }

  /**
   * Every field is optional, so a cue point can decode from an empty object.
   */
  @Serializable
  data class CuePoint(
    val time: Long? = null,
    val title: String? = null,
    val type: String? = null,
  )
}
