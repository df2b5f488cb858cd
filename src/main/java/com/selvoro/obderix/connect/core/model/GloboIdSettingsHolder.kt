package com.selvoro.obderix.connect.core.model

/**
 * The settings the SDK's services read; set once when the SDK is configured.
 */
object GloboIdSettingsHolder {
    lateinit var obdeRixSettings: ObdeRixConnectSettings
}
