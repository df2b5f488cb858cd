/*
 * Abstraction over the clock and timezone offset, for use and substitution by callers.
 */
package com.selvoro.video.sdk.time

interface ITimeProvider {
    fun currentTimeInMilliseconds(): Long
    fun currentTimezoneOffset(): String
}
