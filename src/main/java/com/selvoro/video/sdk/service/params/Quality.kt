/*
 * Quality levels from low to max, each carrying its lowercase wire string.
 */
package com.selvoro.video.sdk.service.params

enum class Quality(internal val value: String) {
    LOW("low"),
    MID("mid"),
    HIGH("high"),
    MAX("max")
}
