/*
 * Builds a formatter that renders a tagged value as " | tag: value"; string and int values show
 * their value, and any other kind prints null.
 */
package com.dortavik.analytics.horizon

import eventparams.IntValue
import eventparams.StringValue
import eventparams.TaggedValue

private fun TrackEventFormatter(): (TaggedValue) -> CharSequence {
    return { tv ->
        if (tv is StringValue) {
            " | ${tv.tag}: ${tv.value}"
        } else if (tv is IntValue) {
            " | ${tv.tag}: ${tv.value}"
        } else {
            " | ${tv.tag}: ${null as Any?}"
        }

    }
}
