/*
 * Pairs returned data with an optional IOException; the one-argument constructor leaves it null.
 */
package com.selvoro.cartolafc.cache

import java.io.IOException

data class CachedData<T>(val data: T, val exception: IOException?) {
    constructor(data: T) : this(data, null)

    override fun toString(): String {
        return "\nCachedData(data=$data, exception=$exception)"
    }
}
