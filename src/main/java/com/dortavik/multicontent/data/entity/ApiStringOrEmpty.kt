/*
 * Serializable sealed type holding either a string value or an Empty marker.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal sealed class ApiStringOrEmpty{
    class Empty : ApiStringOrEmpty(){
        companion object {
            /**
             * Empty has no equals override, so separate Empty() instances are not equal to each
             * other.
             */
            val EMPTY = Empty()
        }
    }
    data class ApiStringOrEmptyString(val value: String) : ApiStringOrEmpty()
}
