/*
 * Stages of the waitroom countdown: start values, the remaining milliseconds on each tick, and the
 * possible endings.
 */
package com.selvoro.globovendassdk.presenter.coliving

sealed class WaitroomState {
    data class Initial(val value: Pair<Int, Int>): WaitroomState()
    data class UpdateValue(val value: Long): WaitroomState()
    object Finish: WaitroomState()
    object NewFlow: WaitroomState()
    object OldFlow: WaitroomState()
}
