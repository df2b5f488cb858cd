/*
 * Holds an optional title and a nullable list of items parsed by Moshi; equals, hashCode and
 * toString all use both values.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContentData (
    val items: List<ItemUnderstandTheCase>?,
    val title: String? = null
) {

   override fun toString(): String = "ContentData(title=$title, items=$items)"

   override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (other !is ContentData) return false
       if (title != other.title) return false
       if (items != other.items) return false
       return true
   }

   override fun hashCode(): Int {
       // A null title or item list counts as 0, and the title hash is multiplied by 31 before the
       // list hash is added.
       val result = (title?.hashCode() ?: 0) * 31
       return result + (items?.hashCode() ?: 0)
   }
}
