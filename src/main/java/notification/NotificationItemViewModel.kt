/*
 * Groups notification items under one section title.
 */
package notification

data class NotificationItemViewModel(
    val title: String,
    val subItems: List<NotificationItem>,
)
