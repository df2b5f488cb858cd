package com.selvoro.obderix.connect.core.model

/**
 * The sign-in service's environment; the configurations pick their hosts from it.
 */
enum class ObdeRixEnvironment {
    DEV,
    QA,
    PROD
}
