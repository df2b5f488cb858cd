/*
 * Describes the app and device values used to build a user-agent string.
 */
package com.selvoro.cartolafc.api.retrofit.useragent

interface Android {

    val versionName: String
    val versionCode: Int
    val packageName: String
    val androidName: String
    val androidVersion: Int

    companion object {
        fun make(): Android =
            AndroidImpl
    }
}
