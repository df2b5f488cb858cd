package com.selvoro.video.sdk.service.params

/** The viewer's position, sent as the session request's lat and long. */
data class Location(val latitude: String, val longitude: String)
