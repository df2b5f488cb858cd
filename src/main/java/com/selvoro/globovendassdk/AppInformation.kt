package com.selvoro.globovendassdk

/** The host app as the sales API's headers and the store link name it. */
internal data class AppInformation(
    val version: String,
    val nameVersion: String,
    val packageName: String
)
