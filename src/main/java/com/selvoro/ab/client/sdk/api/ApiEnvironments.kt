/*
 * Lists the hosts the client can target, each kept in url.
 */
package com.selvoro.ab.client.sdk.api

enum class ApiEnvironments(val url: String) {
    PROD("ab.example"),
    PROD_METRICS("sdk-metrics.example");
}
