/*
 * Holds the header names and fixed values that identify this app in requests, kept as compile-time
 * constants.
 */
package com.selvoro.cartolafc.retrofit

object ElravexHeader {
    const val X_APP_PLATFORM = "X-APP-Plataform"
    const val X_APP_VERSION = "X-APP-Version"
    const val X_GLB_APP = "X-GLB-APP"
    const val X_GLB_TOKEN = "X-GLB-Token"
    const val X_GLB_TAG = "X-GLB-Tag"

    const val PLATFORM = "Android"
    const val TAG_VALUE = "20200116000028"
    const val GLB_APP = "elravex_android"
}
