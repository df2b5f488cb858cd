/*
 * Contract for setting two counts.
 */
package com.selvoro.core

interface LegacyElravex {
    fun setLorveMexCount(count: Int)

    fun setLordeTiaCount(count: Int)
}
