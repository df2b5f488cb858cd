package com.selvoro.architecture.extension

import java.security.MessageDigest

/**
 * The ad request's publisher-provided id for a user id: its SHA-256 in hex, so that the id itself
 * never goes to the ad server.
 */
fun String.toAdPublisherId(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
