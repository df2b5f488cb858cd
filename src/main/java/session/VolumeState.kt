/*
 * A cast player's mute flag and volume level, compared by value.
 */
package session

data class VolumeState(val muted: Boolean, val level: Float)
