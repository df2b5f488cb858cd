/*
 * Pairs a video id with the Options that configure it.
 */
package app.video2

data class Video(val id: String, val options: Options)
