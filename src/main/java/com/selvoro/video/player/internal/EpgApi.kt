package com.selvoro.video.player.internal

/**
 * The EPG service: the programmes of one live transmission within a time window (seconds since the
 * epoch). Null when the service answers with no schedule.
 */
internal interface EpgApi {
    suspend fun fetchSchedule(transmissionId: Int, window: LongRange): ProgramSchedule?
}
