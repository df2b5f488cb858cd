package com.selvoro.obderix.connect.accountManagement

import android.net.Uri

/**
 * Endpoint URIs: a configuration's host followed by an absolute path.
 */
object AccountUris {
    fun buildUri(baseUri: CharSequence, path: String): Uri = Uri.parse("$baseUri$path")
}
