package notifications

/**
 * Registers nothing: the splash, sign-in, notification settings and home hand the user's id, tags
 * and PRO status here and they go no further.
 */
object NoOpTagAnalytics : TagAnalytics {
    override suspend fun setUserId(userId: String?) {}
    override suspend fun setTags(tags: Set<String>) {}
    override suspend fun setPro(isPro: Boolean) {}
    override suspend fun trackTagSubscribed(tag: String) {}
    override suspend fun trackTagUnsubscribed(tag: String) {}
}
