/*
 * Names the two kinds of experiment event, each giving its lowercase string through eventValue.
 */
package com.selvoro.ab.client.sdk.model.event

enum class EventType {
    IMPRESSION {
        override val eventValue: String
            get() = "impression"
    },
    CONVERSION {
        override val eventValue: String
            get() = "conversion"
    };

    abstract val eventValue: String
}
