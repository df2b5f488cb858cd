/*
 * Holds one action constant whose toString returns its lowercase text.
 */
package com.selvoro.cartolafc.whatsapp

enum class Action {
    STICKERS {
        override fun toString() = "stickers"
    };
}
