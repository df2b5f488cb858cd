/*
 * Two category constants, each overriding toString with its own text.
 */
package com.selvoro.cartolafc.whatsapp

enum class Category {
    WHATSAPP_STICKERS {
        override fun toString() = "centra-da-zueira"
    },
    TOUCHPOINT_PRO {
        override fun toString() = "touchpoint pro"
    },
}
