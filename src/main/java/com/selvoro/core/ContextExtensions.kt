/*
 * Builds a content provider authority string from the app's package name.
 */
package com.selvoro.core

import android.content.Context

val Context.stickerAuthority: String
    get() = "${applicationInfo.packageName}.stickercontentprovider"
