package notifications

/**
 * Registers nothing: the splash hands the user's id and tags here and they go no further.
 */
object NoOpTagAnalytics : NotificationRepository {
    override suspend fun setUserId(userId: String) {}
    override suspend fun setTags(tags: Set<String>) {}
}
