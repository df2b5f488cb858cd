package inbox

/**
 * One inbox message as a row shows it: title, sent date in epoch milliseconds, read state and the
 * list icon's address.
 */
interface MessageItem {
    val title: String?
    val date: Long
    val read: Boolean

    fun iconUrl(): String?
}
