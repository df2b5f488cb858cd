/*
 * Pairs each volume state, mute or unmute, with its lowercase string.
 */
package com.dortavik.multicontent.core.util.player

enum class Volume(val value: String) {
    MUTE("mute"), UNMUTE("unmute")
}
