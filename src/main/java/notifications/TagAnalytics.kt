package notifications

/**
 * Where the user's id and tags are registered, told also of each tag the user subscribes to or drops.
 */
interface TagAnalytics : NotificationRepository {
    suspend fun trackTagSubscribed(tag: String)
    suspend fun trackTagUnsubscribed(tag: String)
}
