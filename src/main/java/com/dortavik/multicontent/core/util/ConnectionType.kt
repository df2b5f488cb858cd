/*
 * Lists network connection kinds, each paired with a lowercase string value.
 */
package com.dortavik.multicontent.core.util

enum class ConnectionType(val value: String){
    WIFI("wifi"),
    CELLULAR("cellular"),
    NONE("none")
}
