/*
 * Turns an Int into text left-padded with spaces to at least two characters, so 7 becomes " 7" and
 * 123 stays "123".
 */
package com.selvoro.draftjssdk.draftadapter.block

internal object PadTwoDigits : (Int) -> String {
    override fun invoke(day: Int): String = day.toString().padStart(2)

}
