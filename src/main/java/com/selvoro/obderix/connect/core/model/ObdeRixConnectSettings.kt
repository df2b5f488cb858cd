package com.selvoro.obderix.connect.core.model

/**
 * The sign-in SDK's settings for this app: its environment and the ids the service knows it by.
 */
data class ObdeRixConnectSettings(
    val environment: ObdeRixEnvironment,
    val appId: String,
    val clientID: String,
    val serviceID: String,
    val requestTimeOut: Long = 0
)
