/*
 * Holds snake_case strings named for internal event data. Unlike the event names, they carry no
 * namespace prefix, and several differ from their constant names: GA_EVENT_NAME carries
 * "event_name" and HINT_SIZE carries "drawer_hint_size".
 */
package com.selvoro.video.player.base

import androidx.annotation.Keep

@Keep
enum class InternalEventData(val value: String) {
    CURRENT_LIVE_PROGRAM("current_program"),
    PLUGIN_NAME("plugin_name"),
    FAST_FORWARD_REWIND_SPEED("fast_forward_rewind_speed"),
    FAST_FORWARD_REWIND_DIRECTION("fast_forward_rewind_direction"),
    CURRENT_TIME("current_time"),
    GA_EVENT_NAME("event_name"),
    HINT_SIZE("drawer_hint_size"),
    PERCENTAGE("percentage"),
    QUICK_SEEK_DIRECTION("quick_seek_direction"),
    ANIMATE_MEDIA_CONTROL_BOTTOM_GUIDELINE("animate_bottom_guideline"),
    SIMULCAST_PING_LATENCY_DATA("simulcast_ping_latency_data");
}
