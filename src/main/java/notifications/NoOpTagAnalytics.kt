package notifications

/**
 * Registers nothing: the splash, sign-in and notification settings hand the user's id and tags here
 * and they go no further.
 */
object NoOpTagAnalytics : TagAnalytics {
    override suspend fun setUserId(userId: String?) {}
    override suspend fun setTags(tags: Set<String>) {}
    override suspend fun trackTagSubscribed(tag: String) {}
    override suspend fun trackTagUnsubscribed(tag: String) {}
}
