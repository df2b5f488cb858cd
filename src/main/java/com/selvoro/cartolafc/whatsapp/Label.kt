/*
 * Two label constants whose toString returns their lowercase names.
 */
package com.selvoro.cartolafc.whatsapp

enum class Label {
    PRO {
        override fun toString() = "pro"
    },
    FREE {
        override fun toString() = "free"
    };
}
