/*
 * Defines the closed set of data payloads a block can carry, one subclass per kind of block, so a
 * when over BlockData can cover every kind. Most subclasses are data classes compared by their
 * fields. MediaPost and the two Backstage media classes instead treat all instances of their class
 * as equal.
 */
package com.dortavik.multicontent.v2.data.entity

import com.dortavik.multicontent.v2.data.enums.MediaType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class BlockData {

    /**
     * Singleton for blocks that carry no data.
     */
    object EmptyBlockData : BlockData()

    class MediaPost protected constructor(
        val type: String? = null,
        val media: MediaType? = null,
        val url: String? = null
    ) : BlockData() {
        /**
         * Any two MediaPosts are equal whatever their type, media or url, so a set or map keeps at
         * most one of them.
         */
        override fun equals(other: Any?): Boolean = this === other || other is MediaPost

        // All MediaPosts are equal, so they share one hash value.
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "MediaPost(type=$type, media=$media, url=$url)"
    }

    data class MoreRead(
        val type: String? = "",
        val routes: Route?
    ) : BlockData()

    data class MiniPostItem constructor(
        val type: String? = "",
        val url: String? = "",
        val title: String?,
        val image: String? = ""
    ) : BlockData()

    data class UnderstandTheCase(
        val type: String? = "",
        val caption: String? = "",
        val subCaption: String? = "",
        val contentData: ContentData
    ) : BlockData()

    /**
     * type defaults to "review"; the score and the review type have no default and must be given.
     */
    data class ReviewItemBlock constructor(
        val caption: String = "",
        val finalScore: FinalScore.DoubleValue,
        val reviewComment: String = "",
        val reviewItem: String = "",
        val reviewTitle: String = "",
        val reviewType: Reviews.ReviewType,
        val type: String? = "review",
        val reviews: List<Reviews.Review>?
    ) : BlockData()

    /**
     * Has no fields, so every instance equals every other; a hashCode of 0 keeps hashing
     * consistent with that.
     */
    class BackstagePhotoData protected constructor() : BlockData() {
        override fun equals(other: Any?): Boolean = this === other || other is BackstagePhotoData

        override fun hashCode(): Int = 0

        /**
         * Lists its fields as null although the class holds none.
         */
        override fun toString(): String =
            "BackstagePhotoData(type=null, rightsHolder=null, caption=null, file=null, display=null)"
    }

    class BackstageVideoData protected constructor() : BlockData() {
        override fun equals(other: Any?): Boolean = this === other || other is BackstageVideoData

        override fun hashCode(): Int = 0

        override fun toString(): String =
            "BackstageVideoData(type=null, identifier=null, caption=null, videoMetadata=null)"
    }

    /**
     * Each inner list of rows is one table row of cell strings.
     */
    data class BackstageTableData constructor(
        val type: String? = "",
        val headerStyle: HeaderStyle?,
        val rows: List<List<String>>,
        val source: String = "",
        val title: String = ""
    ) : BlockData()

    /**
     * Unlike most other kinds, type defaults to null rather than an empty string.
     */
    data class CardOfferBlockData constructor(
        val type: String? = null,
        val title: String? = "",
        val subtitle: String? = null,
        val image: DataImage?,
        val bulletTexts: List<DataBulletText>?,
        val links: List<DataLinks>?
    ) : BlockData()
}
