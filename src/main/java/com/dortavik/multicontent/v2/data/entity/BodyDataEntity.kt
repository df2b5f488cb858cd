package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BodyDataEntity {
    override fun equals(other: Any?): Boolean = this === other || other is BodyDataEntity

    override fun hashCode(): Int = 0

    override fun toString(): String = "BodyDataEntity(type=null, data=null)"
}
