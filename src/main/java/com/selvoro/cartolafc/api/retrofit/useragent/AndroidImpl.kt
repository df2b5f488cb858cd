/*
 * Supplies these values from one shared object: the app fields are fixed constants, while the OS
 * release and SDK level are read from Build.VERSION on each access.
 */
package com.selvoro.cartolafc.api.retrofit.useragent

import android.os.Build

object AndroidImpl : Android {

    override val versionName: String
        get() = "7.4.2"
    override val versionCode: Int
        get() = 3233
    override val packageName: String
        get() = "com.selvoro.cartolafc.cartolaapi"
    override val androidName: String
        get() = Build.VERSION.RELEASE
    override val androidVersion: Int
        get() = Build.VERSION.SDK_INT

}
