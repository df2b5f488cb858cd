/*
 * Acts as a Youbora log sink that appends each message to a string buffer, prefixed with a
 * formatted timestamp and its level. consumeLines hands the buffer out in chunks. Both lateinit
 * fields must be assigned before the first log call, or access throws. Both methods synchronize on
 * the instance.
 */
package app.logging

import com.npaw.youbora.lib6.YouboraLog
import java.text.SimpleDateFormat
import java.util.Date

class BufferedLogWriter : YouboraLog.b_2 {

    lateinit var logText: String
    lateinit var dateFormat: SimpleDateFormat

    @Synchronized
    override fun a(level: YouboraLog.Level, text: String) {
        logText = logText + dateFormat.format(Date()) + " " + level + ": " + text + "\n"
    }

    /**
     * Removes and returns the buffered text, cut at the last line break within [characters]
     * characters; -1 takes everything.
     */
    @Synchronized
    fun consumeLines(characters: Int): String {
        val cutIndex: Int = if (characters == -1 || logText.length <= characters) {
            logText.length - 1
        } else {
            // Example: the buffer "ab\ncd\nefghij\n" with characters=10 cuts at index 5, returns
            // "ab\ncd" and keeps "efghij\n".
            val lastCut = logText.substring(0, characters).lastIndexOf("\n")
            if (lastCut == -1) logText.length - 1 else lastCut
        }
        var retVal: String
        // When the whole buffer is taken, the trailing newline is returned too. An empty buffer
        // gives -1 here and returns "".
        if (cutIndex == logText.length - 1) {
            retVal = logText
            logText = ""
        } else {
            retVal = logText.substring(0, cutIndex)
            logText = logText.substring(cutIndex + 1)
        }
        return retVal
    }

}
