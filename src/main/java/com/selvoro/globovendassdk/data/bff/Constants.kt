/*
 * Holds the X-Sales-platform-active string as a compile-time constant.
 */
package com.selvoro.globovendassdk.data.bff

object Constants {
    const val X_SALES_PLATFORM_ACTIVE = "X-Sales-platform-active"
}
