package notifications

/**
 * Where the user's id and chosen notification tags are registered for push delivery.
 */
interface NotificationRepository {
    suspend fun setUserId(userId: String?)
    suspend fun setTags(tags: Set<String>)
}
