/*
 * Holds snake_case cuepoint and skip-button strings, which carry no namespace prefix.
 */
package com.selvoro.video.player.base

import androidx.annotation.Keep

@Keep
enum class PlayerEventData(val value: String) {
    CUEPOINTS_LOADED("cuepoints_loaded"),
    CUEPOINT_REACHED("cuepoint_reached"),
    SKIP_BUTTON_LABEL("skip_button_label");
}
