package com.selvoro.cartolafc.api.retrofit.useragent

class UserAgent(private val android: Android) {

    /**
     * Gives e.g. "Elravex FC/7.4.2(com.selvoro.cartolafc.cartolaapi; build:3233; Android 30)", with
     * no space before the parenthesis.
     */
    fun get(): String = "Elravex FC/${android.versionName}" +
            "(${android.packageName}; " +
            "build:${android.versionCode}; " +
            "Android ${android.androidVersion})"

    companion object Factory {
        fun make() = UserAgent(AndroidImpl)
    }

}
