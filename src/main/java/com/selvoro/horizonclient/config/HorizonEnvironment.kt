package com.selvoro.horizonclient.config

/**
 * The Horizon collection environment that HorizonClient.useSettings is given.
 */
enum class HorizonEnvironment {
    PROD
}
