/*
 * VideoInfo2 holds a video's metadata and can be passed through Android's Parcel mechanism.
 * writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order to rebuild the object. Nullable ints and objects are preceded by a 0/1
 * presence flag, and lists and maps by a count. equals, hashCode and toString are written by hand
 * and cover every constructor field.
 */
package com.selvoro.video.player.internal

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.video.player.plugin.container.Cuepoint

/**
 * programId, channelId and duration default to Int.MIN_VALUE instead of null, so they go into the
 * parcel as plain ints with no presence flag. Many fields are var, so an instance's equality and
 * hash can change after it is built.
 */
internal class VideoInfo2(
  val videoId: Int,
  var title: String = "",
  var kind: String = "",
  var program: String = "",
  var channel: String = "",
  var category: String = "",
  var createdAt: String = "",
  var exhibitedAt: String = "",
  val cuepoints: List<Cuepoint>? = null,
  val languages: Map<String, List<String>> = emptyMap(),
  var programId: Int = Int.MIN_VALUE,
  var channelId: Int = Int.MIN_VALUE,
  var duration: Int = Int.MIN_VALUE,
  var serviceId: Int? = null,
  val transmissionId: Int? = null,
  val type: String? = null,
  val affiliate: String? = null,
  val adult: Boolean = false,
  var subscriberOnly: Boolean = false,
  var archived: Boolean = false,
  val drm: String? = null,
  val contentProtectionServer: String? = null,
  val signal: String? = null,
  var thumbBaseUrl: String? = null,
  val thumbLiveUrl: String? = null,
  val encrypted: Boolean = false,
  val selectedResource: Resource? = null,
  val accountId: String? = null,
  val cmsId: String? = null,
  val unit: String? = null,
  val customData: String? = null,
  val fallbackResources: List<Resource> = emptyList(),
  var contentRatingCriteria: List<String> = emptyList(),
  var contentRating: String? = null,
  var selfRated: Boolean = false,
  val urlForConsumption: String? = null,
  val verifyContentRating: Boolean = false,
) : Parcelable {

  /**
   * This is true only when type is exactly "Live", matched case-sensitively. A null type gives
   * false.
   */
  val isLive: Boolean
    get() = "Live" == type

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  override fun describeContents(): Int = 0

  /**
   * Two instances are equal only when every constructor field matches, with lists and the map
   * compared by content. An instance whose var fields change while it sits in a hash-based
   * collection may no longer be found there.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoInfo2) return false

    return videoId == other.videoId &&
        title == other.title &&
        kind == other.kind &&
        program == other.program &&
        channel == other.channel &&
        category == other.category &&
        createdAt == other.createdAt &&
        exhibitedAt == other.exhibitedAt &&
        cuepoints == other.cuepoints &&
        languages == other.languages &&
        programId == other.programId &&
        channelId == other.channelId &&
        duration == other.duration &&
        serviceId == other.serviceId &&
        transmissionId == other.transmissionId &&
        type == other.type &&
        affiliate == other.affiliate &&
        adult == other.adult &&
        subscriberOnly == other.subscriberOnly &&
        archived == other.archived &&
        drm == other.drm &&
        contentProtectionServer == other.contentProtectionServer &&
        signal == other.signal &&
        thumbBaseUrl == other.thumbBaseUrl &&
        thumbLiveUrl == other.thumbLiveUrl &&
        encrypted == other.encrypted &&
        selectedResource == other.selectedResource &&
        accountId == other.accountId &&
        cmsId == other.cmsId &&
        unit == other.unit &&
        customData == other.customData &&
        fallbackResources == other.fallbackResources &&
        contentRatingCriteria == other.contentRatingCriteria &&
        contentRating == other.contentRating &&
        selfRated == other.selfRated &&
        urlForConsumption == other.urlForConsumption &&
        verifyContentRating == other.verifyContentRating
  }

  /**
   * Fields are folded in the same order equals checks them, each step as 31 * result + fieldHash,
   * with silent Int overflow. Null fields add 0 and booleans add 1 or 0. For example, videoId 5
   * with an empty title gives 31 * 5 + 0 = 155 after the title step.
   */
  override fun hashCode(): Int {
    var result = videoId
    result = 31 * result + title.hashCode()
    result = 31 * result + kind.hashCode()
    result = 31 * result + program.hashCode()
    result = 31 * result + channel.hashCode()
    result = 31 * result + category.hashCode()
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + exhibitedAt.hashCode()
    result = 31 * result + (cuepoints?.hashCode() ?: 0)
    result = 31 * result + languages.hashCode()
    result = 31 * result + programId
    result = 31 * result + channelId
    result = 31 * result + duration
    result = 31 * result + (serviceId?.hashCode() ?: 0)
    result = 31 * result + (transmissionId?.hashCode() ?: 0)
    result = 31 * result + (type?.hashCode() ?: 0)
    result = 31 * result + (affiliate?.hashCode() ?: 0)
    result = 31 * result + (if (adult) 1 else 0)
    result = 31 * result + (if (subscriberOnly) 1 else 0)
    result = 31 * result + (if (archived) 1 else 0)
    result = 31 * result + (drm?.hashCode() ?: 0)
    result = 31 * result + (contentProtectionServer?.hashCode() ?: 0)
    result = 31 * result + (signal?.hashCode() ?: 0)
    result = 31 * result + (thumbBaseUrl?.hashCode() ?: 0)
    result = 31 * result + (thumbLiveUrl?.hashCode() ?: 0)
    result = 31 * result + (if (encrypted) 1 else 0)
    result = 31 * result + (selectedResource?.hashCode() ?: 0)
    result = 31 * result + (accountId?.hashCode() ?: 0)
    result = 31 * result + (cmsId?.hashCode() ?: 0)
    result = 31 * result + (unit?.hashCode() ?: 0)
    result = 31 * result + (customData?.hashCode() ?: 0)
    result = 31 * result + fallbackResources.hashCode()
    result = 31 * result + contentRatingCriteria.hashCode()
    result = 31 * result + (contentRating?.hashCode() ?: 0)
    result = 31 * result + (if (selfRated) 1 else 0)
    result = 31 * result + (urlForConsumption?.hashCode() ?: 0)
    result = 31 * result + (if (verifyContentRating) 1 else 0)
    return result
  }

  /**
   * The output is labelled "VideoInfo" and prints every field, including customData and
   * contentProtectionServer.
   */
  override fun toString(): String =
    "VideoInfo(videoId=$videoId, title=$title, kind=$kind, program=$program, channel=$channel, " +
        "category=$category, createdAt=$createdAt, exhibitedAt=$exhibitedAt, cuepoints=$cuepoints, " +
        "languages=$languages, programId=$programId, channelId=$channelId, duration=$duration, " +
        "serviceId=$serviceId, transmissionId=$transmissionId, type=$type, affiliate=$affiliate, " +
        "adult=$adult, subscriberOnly=$subscriberOnly, archived=$archived, drm=$drm, " +
        "contentProtectionServer=$contentProtectionServer, signal=$signal, thumbBaseUrl=$thumbBaseUrl, " +
        "thumbLiveUrl=$thumbLiveUrl, encrypted=$encrypted, selectedResource=$selectedResource, " +
        "accountId=$accountId, cmsId=$cmsId, unit=$unit, customData=$customData, " +
        "fallbackResources=$fallbackResources, contentRatingCriteria=$contentRatingCriteria, " +
        "contentRating=$contentRating, selfRated=$selfRated, urlForConsumption=$urlForConsumption, " +
        "verifyContentRating=$verifyContentRating)"

  /**
   * The write order here is the wire format. A field added, removed or moved must change
   * identically in createFromParcel, or every later read will be misaligned.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(videoId)
    parcel.writeString(title)
    parcel.writeString(kind)
    parcel.writeString(program)
    parcel.writeString(channel)
    parcel.writeString(category)
    parcel.writeString(createdAt)
    parcel.writeString(exhibitedAt)

    // The presence flag keeps null and empty apart. A null list writes [0], and an empty list
    // writes [1, 0].
    if (cuepoints == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(cuepoints.size)
      for (value in cuepoints) {
        value.writeToParcel(parcel, flags)
      }
    }

    // The map goes out as a count followed by key and list pairs in its iteration order. The
    // reader stores them in a LinkedHashMap, so that order survives.
    parcel.writeInt(languages.size)
    for ((key, value) in languages) {
      parcel.writeString(key)
      parcel.writeStringList(value)
    }

    // Written without flags. Int.MIN_VALUE defaults round-trip unchanged.
    parcel.writeInt(programId)
    parcel.writeInt(channelId)
    parcel.writeInt(duration)

    // A local copy is needed because serviceId is a mutable property. Kotlin will not smart-cast
    // it to Int after the null check.
    val serviceId = this.serviceId
    if (serviceId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(serviceId)
    }

    // transmissionId is a val, so it smart-casts directly and needs no local copy.
    if (transmissionId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(transmissionId)
    }

    // writeString accepts null, and readString returns it on the other side, so nullable strings
    // need no separate flag.
    parcel.writeString(type)
    parcel.writeString(affiliate)
    // Booleans are stored as ints 1 or 0 and read back with != 0.
    parcel.writeInt(if (adult) 1 else 0)
    parcel.writeInt(if (subscriberOnly) 1 else 0)
    parcel.writeInt(if (archived) 1 else 0)
    parcel.writeString(drm)
    parcel.writeString(contentProtectionServer)
    parcel.writeString(signal)
    parcel.writeString(thumbBaseUrl)
    parcel.writeString(thumbLiveUrl)
    parcel.writeInt(if (encrypted) 1 else 0)

    // The flag comes first, so the reader knows whether Resource data follows.
    if (selectedResource == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      selectedResource.writeToParcel(parcel, flags)
    }

    parcel.writeString(accountId)
    parcel.writeString(cmsId)
    parcel.writeString(unit)
    parcel.writeString(customData)

    // There is no presence flag because the list is non-null. Only the count and then each
    // Resource is written.
    parcel.writeInt(fallbackResources.size)
    for (i in fallbackResources) {
      i.writeToParcel(parcel, flags)
    }

    // Written as a string list and read with createStringArrayList. The read side's !! relies on
    // this list never being null when written.
    parcel.writeStringList(contentRatingCriteria)
    parcel.writeString(contentRating)
    parcel.writeInt(if (selfRated) 1 else 0)
    parcel.writeString(urlForConsumption)
    parcel.writeInt(if (verifyContentRating) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VideoInfo2> = object : Parcelable.Creator<VideoInfo2> {
      // The suppression covers the cast of the languages map. The !! on the required strings
      // assumes the parcel came from writeToParcel, where those properties are non-null; a null
      // there throws NullPointerException.
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel): VideoInfo2 = VideoInfo2(
        videoId = parcel.readInt(),
        title = parcel.readString()!!,
        kind = parcel.readString()!!,
        program = parcel.readString()!!,
        channel = parcel.readString()!!,
        category = parcel.readString()!!,
        createdAt = parcel.readString()!!,
        exhibitedAt = parcel.readString()!!,
        cuepoints = if (parcel.readInt() == 0) {
          // A flag of 0 means the writer had a null list, and no count follows.
          null
        } else {
          // The List constructor calls its initializer once per index in order, so the elements
          // are read sequentially from the parcel.
          List(parcel.readInt()) { Cuepoint.CREATOR.createFromParcel(parcel) }
        },
        languages = parcel.readInt().let { count ->
          LinkedHashMap<String?, List<String>?>(count).apply {
            // Entries are read in the order they were written, each key directly followed by its
            // list.
            for (i in 0 until count) {
              // readString and createStringArrayList return nullable types, so the map is built
              // with nullable key and value types. It is then cast to the non-null type without
              // checking its entries.
              put(parcel.readString(), parcel.createStringArrayList())
            }
          }
        } as Map<String, List<String>>,
        programId = parcel.readInt(),
        channelId = parcel.readInt(),
        duration = parcel.readInt(),
        serviceId = if (parcel.readInt() == 0) null else parcel.readInt(),
        transmissionId = if (parcel.readInt() == 0) null else parcel.readInt(),
        type = parcel.readString(),
        affiliate = parcel.readString(),
        adult = parcel.readInt() != 0,
        subscriberOnly = parcel.readInt() != 0,
        archived = parcel.readInt() != 0,
        drm = parcel.readString(),
        contentProtectionServer = parcel.readString(),
        signal = parcel.readString(),
        thumbBaseUrl = parcel.readString(),
        thumbLiveUrl = parcel.readString(),
        encrypted = parcel.readInt() != 0,
        selectedResource = if (parcel.readInt() == 0) null else Resource.CREATOR.createFromParcel(parcel),
        accountId = parcel.readString(),
        cmsId = parcel.readString(),
        unit = parcel.readString(),
        customData = parcel.readString(),
        fallbackResources = List(parcel.readInt()) { Resource.CREATOR.createFromParcel(parcel) },
        contentRatingCriteria = parcel.createStringArrayList()!!,
        contentRating = parcel.readString(),
        selfRated = parcel.readInt() != 0,
        urlForConsumption = parcel.readString(),
        verifyContentRating = parcel.readInt() != 0
      )

      // The framework uses this to allocate typed arrays. Slots start null and are filled by
      // createFromParcel.
      override fun newArray(size: Int): Array<VideoInfo2?> {
        return arrayOfNulls(size)
      }
    }
  }
}
