package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

/**
 * An entity of the post's body, such as a link: its type and its data (a link's address is data's "url").
 */
@JsonClass(generateAdapter = true)
class BodyDataEntity(
    val type: String? = null,
    val data: Map<String, Any?>? = null
) {
    override fun equals(other: Any?): Boolean =
        this === other || other is BodyDataEntity && type == other.type && data == other.data

    override fun hashCode(): Int = (type?.hashCode() ?: 0) * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String = "BodyDataEntity(type=$type, data=$data)"
}
