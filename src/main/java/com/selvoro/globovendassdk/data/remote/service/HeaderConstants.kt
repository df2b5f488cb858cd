/*
 * Holds the names of the custom request headers that HeaderInterceptor attaches to each request it
 * handles, so each header name is written in one place and shared as a compile-time constant.
 */
package com.selvoro.globovendassdk.data.remote.service

internal object HeaderConstants {

    const val X_ACCESS_TOKEN = "x-access-token"
    const val X_GLB_ID = "x-glb-id"
    const val X_GLOBO_ID = "x-globo-id"
    const val X_SALES_CHANNEL = "x-sales-channel"
    const val X_SALES_VERSION = "x-sales-version"
    const val X_SOURCE_IDENTITY = "x-source-identity"
    const val X_TRACING_ID = "x-tracing-id"

    const val X_SALES_TX_ID = "x-sales-tx-id"
    const val X_APP_VERSION = "x-app-version"
    const val X_APP_NAME_VERSION = "x-app-name-version"
    const val X_PRODUCT_STORE_CODE = "x-product-store-code"
    const val X_PRODUCT_SLUG = "x-product-slug"
    const val X_PRODUCT_NAME = "x-product-name"
}
