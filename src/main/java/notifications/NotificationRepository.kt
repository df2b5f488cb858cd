package notifications

/**
 * Where the user's id, chosen notification tags and PRO status are registered for push delivery.
 */
interface NotificationRepository {
    suspend fun setUserId(userId: String?)
    suspend fun setTags(tags: Set<String>)
    suspend fun setPro(isPro: Boolean)
}
